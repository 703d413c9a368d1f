// Stand-in for the ad SDK's ad overlay binder interface.
package internal;

import android.os.IInterface;

public interface AdOverlay extends IInterface
{
}
