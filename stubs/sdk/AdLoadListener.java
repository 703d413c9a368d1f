// Stand-in for the ad SDK's public load callback of a full-screen ad.
package sdk;

public abstract class AdLoadListener<AdT>
{
    public void onAdLoaded(AdT ad)
    {
    }

    public void onAdFailedToLoad(LoadAdError error)
    {
    }
}
