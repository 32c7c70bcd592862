/* Stand-in for RxJava 1.1's rx.Completable.CompletableTransformer, which RxLifecycle 0.6.1 (built on RxJava 1.1.4)
 * implements in every LifecycleTransformer. RxJava 1.3 renamed it Completable.Transformer, so without this type
 * bindUntilEvent/bindToLifecycle fail with NoClassDefFoundError. The same shape: a Completable to a Completable. */
package rx;

import rx.functions.Func1;

public interface Completable$CompletableTransformer extends Func1<Completable, Completable> {
}
