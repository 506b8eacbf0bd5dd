package app.adsdk;

/** Keys of AdRuntime's flags. */
public final class ConfigFlags {
    public static final String reportInit = "report_init";
    public static final String skipInitReport = "skip_init_report";
}
