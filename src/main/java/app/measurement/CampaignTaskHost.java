package app.measurement;

/** The campaign task's holder of the campaign referrer. */
public class CampaignTaskHost {
    public final CampaignReferrer referrer;

    public CampaignTaskHost(CampaignReferrer referrer) {
        this.referrer = referrer;
    }
}
