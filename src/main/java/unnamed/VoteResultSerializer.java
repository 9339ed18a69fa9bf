/*
 * Serializer for VoteResult with three int elements, mine at index 0, likes at index 1 and
 * dislikes at index 2, all optional with default 0. The ints go through IntSerializer.
 */
package unnamed;

/**
 * Reads and writes VoteResult as three int elements. The single INSTANCE is shared by every
 * caller.
 */
public final class VoteResultSerializer implements Codec {
    /**
     * Declared before the static block, so INSTANCE is already set when the block passes it to
     * DescriptorBuilder.
     */
    public static final VoteResultSerializer INSTANCE = new VoteResultSerializer();
    /**
     * Built once in the static block. The order of the addElement calls fixes indices 0, 1 and 2,
     * which both directions rely on.
     */
    private static final Descriptor descriptor;

    static {
        DescriptorBuilder builder = new DescriptorBuilder("org.bratavex.vpnbolt.net.VoteResult", INSTANCE, 3);
        // The true flag marks each element optional, so input without it is accepted and keeps the
        // local default of 0.
        builder.addElement("mine", true);
        builder.addElement("likes", true);
        builder.addElement("dislikes", true);
        descriptor = builder;
    }

    @Override
    public final KSerializerType[] childSerializers() {
        // One IntSerializer for each element, in index order.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializerType[]{intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(StreamReader decoder) {
        Descriptor descriptor = VoteResultSerializer.descriptor;
        ElementReader input = decoder.beginStructure(descriptor);
        int mine = 0;
        int likes = 0;
        int dislikes = 0;
        // Bit 1 records mine, bit 2 likes and bit 4 dislikes.
        int seen = 0;
        while (true) {
            // Reads element indices in whatever order the input gives them, until -1 ends the
            // structure.
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            }
            // For input {"likes":5}, index 1 sets likes to 5 and seen to 2, then -1 ends the loop.
            // The result is VoteResult(2, 0, 5, 0).
            if (index == 0) {
                mine = ((Integer) input.readElement(descriptor, 0, IntSerializer.INSTANCE, null)).intValue();
                seen |= 1;
            } else if (index == 1) {
                likes = ((Integer) input.readElement(descriptor, 1, IntSerializer.INSTANCE, null)).intValue();
                seen |= 2;
            } else if (index == 2) {
                dislikes = ((Integer) input.readElement(descriptor, 2, IntSerializer.INSTANCE, null)).intValue();
                seen |= 4;
            } else {
                Checks.unknownElement(index);
                return null;
            }
        }
        input.endStructure(descriptor);
        // seen is passed first, so VoteResult receives which elements were present alongside their
        // values.
        return new VoteResult(seen, mine, likes, dislikes);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(EncoderHandle encoder, Object value) {
        VoteResult voteResult = (VoteResult) value;
        Descriptor descriptor = VoteResultSerializer.descriptor;
        EncoderHandle structure = encoder.a(descriptor);
        // A count equal to 0 is written only when the format asks for defaults.
        if (structure.w(descriptor) || voteResult.mine != 0) {
            structure.q(descriptor, 0, IntSerializer.INSTANCE, Integer.valueOf(voteResult.mine));
        }
        if (structure.w(descriptor) || voteResult.likes != 0) {
            structure.q(descriptor, 1, IntSerializer.INSTANCE, Integer.valueOf(voteResult.likes));
        }
        if (structure.w(descriptor) || voteResult.dislikes != 0) {
            structure.q(descriptor, 2, IntSerializer.INSTANCE, Integer.valueOf(voteResult.dislikes));
        }
        structure.v(descriptor);
    }
}
