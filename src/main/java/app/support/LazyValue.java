/*
 * Caches the result of create under a lock on the instance. A null result isn't kept, so create
 * runs again on the next get.
 */
package app.support;

public abstract class LazyValue<T> {
   private T cachedValue;

   protected abstract T create();

   public final T get() {
      synchronized(this) {
         if(this.cachedValue == null) {
            this.cachedValue = this.create();
         }

         return this.cachedValue;
      }
   }
}
