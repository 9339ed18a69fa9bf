/*
 * A one-argument function whose behaviour is chosen by type. Cases 0 to 2 treat owner as a
 * TransitionState and the argument as an EnterExitState. They turn offset into an offset or a
 * length through the enter data (x) or exit data (y), according to the state's ordinal. Any other
 * type treats owner as a AnimatedContentSizeNode node and looks the argument up in node.v. In cases
 * 0 to 2, ordinals other than 0, 1 and 2 go to Checks.d() and yield null.
 */
package unnamed;

public final class TimelineOffsetFunction extends ByteCodedEntity implements ValueCallback {
    /**
     * Only 0, 1 and 2 have their own cases; every other value shares the default.
     */
    public final byte type;
    public final UiNode owner;
    /**
     * The input that the cases feed to their callbacks, and the fallback value in the default
     * case.
     */
    public final long offset;

    public TimelineOffsetFunction(UiNode owner, long offset, byte type) {
        super(1);
        this.type = type;
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                EnterExitState enterExitState = (EnterExitState) obj;
                TransitionState transitionState = (TransitionState) this.owner;
                long value = this.offset;
                int iOrdinal = enterExitState.ordinal();
                // Ordinal 0 maps offset through the enter spec, ordinal 2 through the exit spec,
                // and ordinal 1 returns it unchanged. A missing spec or callback also leaves
                // offset as it is.
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        if (iOrdinal != 2) {
                            Checks.d();
                            return null;
                        }
                        Spec spec3 = transitionState.y.a.c;
                        if (spec3 != null) {
                            ValueCallback callback2 = spec3.b;
                            if (callback2 != null) {
                                value = ((OffsetValue) callback2.invoke(new OffsetValue(value))).a;
                            }
                        }
                    }
                } else {
                    Spec spec2 = transitionState.x.a.c;
                    if (spec2 != null) {
                        ValueCallback callback = spec2.b;
                        if (callback != null) {
                            value = ((OffsetValue) callback.invoke(new OffsetValue(value))).a;
                        }
                    }
                }
                return new OffsetValue(value);
            }
            case 1: {
                long j;
                long j1;
                long j2;
                EnterExitState enterExitState2 = (EnterExitState) obj;
                TransitionState transitionState2 = (TransitionState) this.owner;
                // For PostExit with no exit change, the stored length z.i is returned directly and
                // neither callback runs.
                if (enterExitState2 == EnterExitState.PostExit && transitionState2.y.a.b == null) {
                    j = transitionState2.z.i;
                } else {
                    Lookahead enterChange = transitionState2.x.a.b;
                    ValueCallback enterSize;
                    // Both callbacks run before the ordinal is checked, so ordinal 1 still runs
                    // them but returns 0; a missing change or callback counts as 0.
                    if (enterChange != null && (enterSize = enterChange.a) != null) {
                        j1 = ((LengthValue) enterSize.invoke(new OffsetValue(this.offset))).a;
                    } else {
                        j1 = 0L;
                    }
                    Lookahead exitChange = transitionState2.y.a.b;
                    ValueCallback exitSize;
                    if (exitChange != null && (exitSize = exitChange.a) != null) {
                        j2 = ((LengthValue) exitSize.invoke(new OffsetValue(this.offset))).a;
                    } else {
                        j2 = 0L;
                    }
                    int iOrdinal2 = enterExitState2.ordinal();
                    if (iOrdinal2 == 0) {
                        j = j1;
                    } else if (iOrdinal2 == 1) {
                        j = 0L;
                    } else {
                        if (iOrdinal2 != 2) {
                            Checks.d();
                            return null;
                        }
                        j = j2;
                    }
                }
                return new LengthValue(j);
            }
            case 2: {
                EnterExitState enterExitState3 = (EnterExitState) obj;
                TransitionState transitionState3 = (TransitionState) this.owner;
                // Without both alignments, or when the two are equal, the result is 0 for every
                // state.
                if (transitionState3.D == null || transitionState3.Q0() == null) {
                    return new LengthValue(0L);
                }
                if (ObjectsEquality.q(transitionState3.D, transitionState3.Q0())) {
                    return new LengthValue(0L);
                }
                long jB = 0L;
                int iOrdinal3 = enterExitState3.ordinal();
                // Only ordinal 2 computes a value; ordinals 0 and 1 keep 0, and a missing exit
                // spec also gives 0.
                if (iOrdinal3 != 0 && iOrdinal3 != 1) {
                    if (iOrdinal3 != 2) {
                        Checks.d();
                        return null;
                    }
                    Spec spec5 = transitionState3.y.a.c;
                    if (spec5 != null) {
                        long j4 = this.offset;
                        long j3 = ((OffsetValue) spec5.b.invoke(new OffsetValue(j4))).a;
                        Alignment currentAlignment = transitionState3.Q0();
                        currentAlignment.getClass();
                        BiasAlignment currentBias = (BiasAlignment) currentAlignment;
                        LayoutDir layoutDirection = LayoutDir.Ltr;
                        // Both alignments are applied with left-to-right direction to offset and
                        // the mapped value j3, and the two results are combined through
                        // LengthValue.b.
                        long jA = currentBias.a(j4, j3, layoutDirection);
                        Alignment targetAlignment = transitionState3.D;
                        targetAlignment.getClass();
                        jB = LengthValue.b(jA, targetAlignment.a(j4, j3, layoutDirection));
                    }
                }
                return new LengthValue(jB);
            }
            default: {
                AnimatedContentSizeNode node = (AnimatedContentSizeNode) this.owner;
                // When the argument matches node.v.b(), node.C is returned, unless OffsetValue.a
                // finds it equal to the fixed constant; in that case offset is used.
                if (ObjectsEquality.q(obj, node.v.b())) {
                    long j5 = node.C;
                    if (OffsetValue.a(j5, -9223372034707292160L)) {
                        j5 = this.offset;
                    }
                    return new OffsetValue(j5);
                }
                // Any other argument is looked up in node.v.e, and an absent entry gives 0.
                Entry entry = (Entry) node.v.e.g(obj);
                return new OffsetValue(entry != null ? ((OffsetValue) entry.getValue()).a : 0L);
            }
        }
    }
}
