/*
 * Processes an a7.c_2 input; the finish and kill hooks return kotlin.Unit by default and do no other
 * work.
 */
package ads.response.parse;

public interface Processor {
    kotlin.Unit process(a7.c_2 input, kotlin.coroutines.Continuation continuation);

    default Object onFinished(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    default Object onKilled(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
