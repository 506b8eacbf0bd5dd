package app.adsdk;

/** The name of a report; an empty name means nothing is reported. */
public class ReportParams {
    public final String name;

    public ReportParams(String name) {
        this.name = name;
    }
}
