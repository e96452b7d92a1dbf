/*
 * Callback that keeps the TypedDelegate target passed to its constructor.
 */
package app.ui;

import app.callback.Callback;
import app.event.TypedDelegate;

public final class ProxyCallbackHolder implements Callback {
   public final TypedDelegate target;

   public ProxyCallbackHolder(TypedDelegate target) {
      this.target = target;
   }
}
