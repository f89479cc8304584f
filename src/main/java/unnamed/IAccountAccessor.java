/* The account accessor interface that a ResolveAccountRequest's binder serves. */
package unnamed;

import android.os.IInterface;

public interface IAccountAccessor extends IInterface {
}
