/*
 * Processes an a7.c_2 input; the finish and kill hooks return md.l_2.a by default and do no other
 * work.
 */
package ads.response.parse;

public interface Processor {
    md.l_2 process(a7.c_2 input, qd.c_2 continuation);

    default Object onFinished(qd.c_2 continuation) {
        return md.l_2.a;
    }

    default Object onKilled(qd.c_2 continuation) {
        return md.l_2.a;
    }
}
