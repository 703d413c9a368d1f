package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the listener told when the ad inspector closes.
 */
public interface OnAdInspectorClosedListener extends IInterface
{
}
