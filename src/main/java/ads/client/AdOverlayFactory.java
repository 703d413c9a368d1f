/*
 * Builds an AdOverlay for an activity on the local path of overlay creation.
 */
package ads.client;

import android.app.Activity;

import internal.AdOverlay;

/**
 * Builds an ad overlay in-process; handed to {@link ClientApiBroker} by its caller.
 */
public interface AdOverlayFactory
{
    AdOverlay create(Activity activity);
}
