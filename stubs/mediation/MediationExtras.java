// Stand-in for the ad SDK's mediation extras passed along with a request.
package mediation;

/**
 * Empty marker interface that declares no methods.
 */
public interface MediationExtras
{
}
