/*
 * A delayed task whose run just runs the stored block; toString appends the block to the base
 * "Delayed[nanos=...]" text.
 */
package app.coroutines;

public final class DelayedBlock extends DelayedTask {
    public final BlockTask block;

    public DelayedBlock(long t, BlockTask block) {
        super(t);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(this.block);
        return sb.toString();
    }
}
