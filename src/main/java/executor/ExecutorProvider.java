/*
 * Supplies one of four executors from a container, chosen by a fixed index. Each shared instance
 * carries an index from 0 to 3, and h builds an r_2 key from a qualifier class and Executor.class,
 * asks the container's f for the matching object, casts it to Executor and passes it through
 * g0_2.i. The four cases differ only in the qualifier class. Any index above 2, including values
 * outside 0 to 3, takes the default branch and so behaves like index 3.
 */
package executor;

import cf.h_2;

import java.util.concurrent.Executor;

import le.g0_2;

import n9.b_2;
import n9.c_2;
import n9.d_2;

import o9.e_2;
import o9.r_2;

public final class ExecutorProvider implements e_2 {
	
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
	public final Object h(h_2 container) {
		switch (index) {
		    case 0: {
			    Object executor = container.f(new r_2(
			                                                        n9.a_2.class,
			                                                        Executor.class
			                                                  ));
			    return g0_2.i((Executor) executor);
		    }
		    
		    case 1: {
			    Object executor = container.f(new r_2(
			                                                        c_2.class,
			                                                        Executor.class
			                                                  ));
			    return g0_2.i((Executor) executor);
		    }
		    
		    case 2: {
			    Object executor = container.f(new r_2(
			                                                        b_2.class,
			                                                        Executor.class
			                                                  ));
			    return g0_2.i((Executor) executor);
		    }
		    
		    default: {
			    Object executor = container.f(new r_2(
			                                                        d_2.class,
			                                                        Executor.class
			                                                  ));
			    return g0_2.i((Executor) executor);
		    }
		}
	}
}
