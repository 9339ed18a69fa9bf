/*
 * Runs a CommandDescription for its source with a fixed duration. The constructor rejects
 * durations that aren't positive.
 */
package unnamed;

public final class TimeoutCommand implements TimedCommand {
    public final CommandSource source;
    public final int durationMillis;

    @Override
    public final void execute() {
        final CommandSource source = this.source;
        // A source that already has an owner isn't supported and throws
        // UnsupportedOperationException.
        if (source.getOwner() != null) {
            throw new UnsupportedOperationException();
        }
        final CommandDescriptor descriptor = source.getHost().descriptor;
        final boolean background = source instanceof BackgroundSource;
        // inactive is true unless the source is a BackgroundSource whose enabled flag is set, so a
        // ForegroundSource is always inactive.
        final boolean inactive = !background || !((BackgroundSource) source).enabled;
        final CommandDescription description = new CommandDescription(null, null, descriptor, this.durationMillis, inactive);
        if (background) {
            CommandRunner.run(description);
            return;
        }
        if (source instanceof ForegroundSource) {
            CommandRunner.run(description);
            return;
        }
        // A source that is neither a BackgroundSource nor a ForegroundSource goes to
        // Checks.unreachable.
        Checks.unreachable();
    }

    public TimeoutCommand(final CommandSource source, final int durationMillis) {
        super();
        this.source = source;
        this.durationMillis = durationMillis;
        // The field is assigned before the check. A value of 0 or less reaches Checks.fail, and
        // throw null raises NullPointerException if that call returns.
        if (durationMillis > 0) {
            return;
        }
        Checks.fail("durationMillis must be > 0.");
        throw null;
    }
}
