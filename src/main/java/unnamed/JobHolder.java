/*
 * Keeps one final vm0 reference, first passed to Intrinsics.g, and implements nz.
 */
package unnamed;

public final class JobHolder implements nz {

    private final vm0 job;

    public JobHolder(vm0 job) {
        Intrinsics.g(job, "job");
        this.job = job;
    }
}
