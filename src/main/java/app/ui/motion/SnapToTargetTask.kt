/*
 * Moves the held state to a target value, either directly or with a kind chosen from a fling
 * behavior or from an anchor-based spec. Nothing happens when e_2.a returns true for the current
 * value and the target.
 */
package app.ui.motion

import app.flow.DecaySpec
import app.flow.FlingBehavior
import app.flow.InstantSpec
import app.flow.LinearSpec
import app.flow.SpringSpec
import W0.e_2
import x.c_2

class SnapToTargetTask(
    private val state: c_2,
    private val target: Float,
    private val animate: Boolean,
    private val anchors: AnchorSet,
    private val flingBehavior: FlingBehavior?
) {
    suspend operator fun invoke() {
        val offsetState = state.e
        if (!e_2.a((offsetState.value as e_2).n, target)) {
            if (!animate) {
                state.e(e_2(target))
            } else {
                val currentValue = (state.e.value as e_2).n
                // Anchors are tested in the order start, center, end, so if two anchors hold the
                // same value the earlier one wins; a value on no anchor gives no spec.
                val spec = when {
                    e_2.a(currentValue, anchors.start) -> InstantSpec(0L)
                    e_2.a(currentValue, anchors.center) -> LinearSpec()
                    e_2.a(currentValue, anchors.end) -> DecaySpec()
                    else -> null
                }
                // A non-null flingBehavior decides alone: if it is not one of the four spec types,
                // kind is null even when a spec was found, and the target then goes through
                // state.e.
                val kind = if (flingBehavior != null) {
                    when (flingBehavior) {
                        is InstantSpec, is SpringSpec, is LinearSpec, is DecaySpec -> AnchorKinds.incoming
                        else -> null
                    }
                } else if (spec != null) {
                    when (spec) {
                        is InstantSpec, is SpringSpec -> AnchorKinds.outgoing
                        is LinearSpec -> AnchorKinds.hoverOutgoing
                        is DecaySpec -> AnchorKinds.outgoing
                        else -> null
                    }
                } else null
                if (kind != null) {
                    state.c(e_2(target), kind)
                } else {
                    state.e(e_2(target))
                }
            }
        }
    }
}
