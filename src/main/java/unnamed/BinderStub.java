/*
 * Base for Binder objects that also implement ServiceContract and IInterface.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements ServiceContract, IInterface {
   public static final int TRANSACTION_DEFAULT = 0;

}
