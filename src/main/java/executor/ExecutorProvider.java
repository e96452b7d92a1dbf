/*
 * Supplies one of four executors from a container, chosen by a fixed index. Each shared instance
 * carries an index from 0 to 3, and h builds an r_2 key from a qualifier class and Executor.class,
 * asks the container's f for the matching object, casts it to Executor and passes it through
 * g0_2.i. The four cases differ only in the qualifier class. Any index above 2, including values
 * outside 0 to 3, takes the default branch and so behaves like index 3.
 */
package executor;

import com.google.firebase.components.ComponentContainer;

import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

public final class ExecutorProvider implements ComponentFactory {
	
	public static final ExecutorProvider BACKGROUND_EXECUTOR = new ExecutorProvider(0);
	public static final ExecutorProvider LIGHTWEIGHT_EXECUTOR = new ExecutorProvider(1);
	public static final ExecutorProvider BLOCKING_EXECUTOR = new ExecutorProvider(2);
	public static final ExecutorProvider UI_EXECUTOR = new ExecutorProvider(3);
	
	/**
	 * Fixed at construction and read on every call to h to pick the qualifier class.
	 */
	public final int index;
	
	public ExecutorProvider(int index) {
		this.index = index;
	}
	
	@Override
	public final Object create(ComponentContainer container) {
		switch (index) {
		    case 0: {
			    Object executor = container.get(new Qualified(
			                                                        com.google.firebase.annotations.concurrent.Background.class,
			                                                        Executor.class
			                                                  ));
			    return ExecutorsKt.from((Executor) executor);
		    }
		    
		    case 1: {
			    Object executor = container.get(new Qualified(
			                                                        Lightweight.class,
			                                                        Executor.class
			                                                  ));
			    return ExecutorsKt.from((Executor) executor);
		    }
		    
		    case 2: {
			    Object executor = container.get(new Qualified(
			                                                        Blocking.class,
			                                                        Executor.class
			                                                  ));
			    return ExecutorsKt.from((Executor) executor);
		    }
		    
		    default: {
			    Object executor = container.get(new Qualified(
			                                                        UiThread.class,
			                                                        Executor.class
			                                                  ));
			    return ExecutorsKt.from((Executor) executor);
		    }
		}
	}
}
