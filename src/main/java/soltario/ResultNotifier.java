/*
 * Runs on the main looper to report a print job's outcome by calling printing.P with the job and
 * message. Both kinds take the same path, so kind 0 from rendering and kind 1 from the crash
 * handler differ only in where they were posted.
 */
package soltario;

public final class ResultNotifier implements Runnable {
    public final int kind;
    public final PrintPlugin job;
    public final String message;

    public ResultNotifier(PrintPlugin job, String message, int kind) {
        this.kind = kind;
        this.job = job;
        // message is null after a successful render and holds the failure text otherwise.
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    job.printing.P(job, message);
                    break;
                }
            default:
                job.printing.P(job, message);
                break;
        }
    }
    
}
