package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzl;

/**
 * Binder interface of the remote ad loader; AdLoaderProxy sends its request.
 */
public interface AdLoader extends IInterface
{
    /**
     * @param requestParcel the request, sent as code 1.
     */
    void loadAd(zzl requestParcel);
}
