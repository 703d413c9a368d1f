// Stand-in for the ad SDK's app event listener binder interface.
package internal;

import android.os.IInterface;

public interface AppEventListener extends IInterface
{
}
