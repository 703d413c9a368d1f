// Stand-in for the ad SDK's public ad listener: every callback does nothing unless overridden.
package sdk;

public abstract class AdListener
{
    public void onAdFailedToLoad(LoadAdError error)
    {
    }

    public void onAdLoaded()
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdImpression()
    {
    }

    public void onAdClicked()
    {
    }

    public void onAdSwipeGestureClicked()
    {
    }

    public void onAdClosed()
    {
    }
}
