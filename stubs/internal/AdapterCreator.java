// Stand-in for the ad SDK's mediation adapter creator binder interface.
package internal;

import android.os.IInterface;

public interface AdapterCreator extends IInterface
{
}
