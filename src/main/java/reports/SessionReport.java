/*
 * Pairs a session id with its report file. The fields are final, so a report always names the same
 * session and file.
 */
package reports;

import java.io.File;

/** A session's report file. */
public class SessionReport {
    private final String sessionId;
    private final File reportFile;

    public SessionReport(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
