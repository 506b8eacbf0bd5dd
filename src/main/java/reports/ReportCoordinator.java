package reports;

/** Coordinates session reports; a report is deleted once its send task succeeds. */
public class ReportCoordinator {
}
