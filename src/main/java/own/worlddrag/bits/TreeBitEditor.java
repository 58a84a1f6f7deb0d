/*
 * Stores fragments, which are values with a bit width read from the lowest bit up, in a binary
 * trie keyed by their low bits. Each Tree node holds a prefix (value, bits, area) and possibly the
 * fragment that ends there. A node at depth index sends values to kids[0] or kids[1] according to
 * bit index. register inserts by taking over, shortening, splitting or descending into nodes;
 * getFragmentEqualTo finds an exact fragment, and getFragmentStartsWith finds the deepest stored
 * fragment along the matching path.
 */
package own.worlddrag.bits;

import java.util.Objects;

public class TreeBitEditor<E> {

    /**
     * Stays null until the first register, which creates a root at index 0.
     */
    private Tree<E> fragments = null;
    protected TreeBitEditor() {}

    @SafeVarargs
    public final void registerAll(Fragment<E>... fragments) {
        for (var f : fragments) {
            register(f);
        }
    }
    public void register(Fragment<E> fragment) {
        if (fragments == null) {
            fragments = new Tree<>(fragment, 0);
        } else {
            fragments.register(fragment);
        }
    }

    //Works best for longs
    public static final class Fragment<E> {
        /**
         * A code made of the low bits bits of value, plus an optional content. Equality and
         * hashing ignore content, so two fragments with the same value and width count as the same
         * code.
         */
        public final long value;
        public final int bits;
        public final E content;
        public Fragment(long value, int bits) {
            this(value,bits,null);
        }
        public Fragment(long value, int bits,E content) {
            this.value = value;
            this.bits = bits;
            this.content = content;
            // Rejects set bits at or above the width; for example, value 5 (binary 101) with 2
            // bits fails because 5>>>2 is 1.
            if (value>>>bits!=0) throw new IllegalArgumentException("not enough bits");
        }

        @Override
        public boolean equals(Object obj) {
            return obj != null && obj.getClass() == Fragment.class && equals((Fragment<?>) obj);
        }
        public boolean equals(Fragment<?> fragment) {
            return this == fragment || bits == fragment.bits && value==fragment.value;
        }
        @Override
        public int hashCode() {
            return Objects.hash(value, bits);
        }

        public int commonRightBitsAmt(long value) {
            // Counts the trailing zeros of the XOR, capped at this fragment's width. For example,
            // 0b0110 against 0b1010 gives 2, and equal values give 64 before the cap.
            return Math.min(bits,Long.numberOfTrailingZeros(this.value ^ value));
        }

        public String toBinaryString() {
            return toBinaryString(value,bits);
        }
        //Lowest bit first
        public static String toBinaryString(long value,int bits) {
            // For example, value 1 with 3 bits prints 100.
            StringBuilder string = new StringBuilder(bits);
            for (int i=0;i<bits;i++) {
                string.append((value >>> i) & 1L);
            }
            return string.toString();
        }

        public E get() {
            return content;
        }

        @Override
        public String toString() {
            return content+":"+toBinaryString();
        }
    }
    protected static class Tree<E> {

        /**
         * value holds the node's prefix in its low bits bits and area is the matching mask;
         * fragment is null after a trim. index is the bit that picks a child and grows by one per
         * level. kids is an Object array because a generic array can't be created.
         */
        private Fragment<E> fragment;
        private long area;
        private long value;
        private int bits;
        private final int index;
        private final Object[] kids = new Object[2];

        private Tree(Fragment<E> fragment, int start) {
            this.index = start;
            // A fragment shorter than the node's depth has no bit at index to branch on, so it is
            // refused.
            if ( start<0 || fragment==null || fragment.bits < 0 || fragment.bits < start) throw new IllegalArgumentException("This fragment doesn't fit");
            set(fragment);
        }

        //Rewrites the tree to include some fragment
        private void set(Fragment<E> fragment) {
            this.fragment = fragment;
            this.value = fragment.value & (this.area = Bits.fillBits( this.bits = fragment.bits ));
        }

        //Sets the fragment but keeps only the given amount of its bits as this node's value
        private void set(Fragment<E> fragment, int bits) {
            this.fragment = fragment;
            this.bits = bits;
            this.value = fragment.value & (this.area = Bits.fillBits(bits));
        }

        //This always trims, ensure fragment can't do the job before using this
        private void trimSet(int bits) {
            fragment = null;
            this.value = this.value & (this.area = Bits.fillBits( this.bits = bits ));
        }

        //only equals
        protected boolean matches(Fragment<E> fragment) {
            return matches(fragment.value,fragment.bits);
        }

        protected boolean matches(long value,int bits) {
            return this.value == (value & Bits.fillBits(bits)) && this.bits == bits;
        }
        protected void register(Fragment<E> fragment) {
            if (fragment != null) {
                // Fewer common low bits than index means the fragment disagrees on a bit an
                // ancestor already branched on, so it can't belong on this branch.
                int commonRightBitsAmt = fragment.commonRightBitsAmt(value);
                if (commonRightBitsAmt >= index) {
                    if (matches(fragment)) {
                        if (this.fragment != null) throw new IllegalArgumentException("duplicate fragment");
                        set(fragment);
                    }
                    else if (fragment.bits < bits && commonRightBitsAmt == fragment.bits) {

                        // The fragment is a shorter prefix of this node, so the old fragment moves
                        // down one level and the node shrinks to take the new fragment. For
                        // example, a node holding 6 in 4 bits at index 1 meets fragment 2 in 2
                        // bits: 6 goes under kids[1] and the node becomes 2 in 2 bits.
                        if (this.fragment != null) registerInChild(this.fragment);
                        set(fragment, commonRightBitsAmt);
                    }
                    else if (commonRightBitsAmt < bits) {

                        // The fragment diverges from the prefix inside this node's width, so both
                        // fragments go down a level and the node is cut to the shared low bits
                        // with no fragment of its own.
                        registerInChild(fragment);
                        if (this.fragment != null) registerInChild(this.fragment);
                        trimSet(commonRightBitsAmt);
                    }
                    else if (value == (fragment.value & area)) {
                        // The fragment is longer and extends this prefix, so it goes to the child
                        // that its bit at index picks.
                        registerInChild(fragment);
                    }
                    else {
                        throw new RuntimeException("This shouldn't happen. Some case must fit");
                    }
                    return;
                }
                throw new IllegalArgumentException("Fragment doesn't fit on this branch.");
            }
            throw new IllegalArgumentException("Fragment doesn't fit on this branch.");
        }

        protected int indexBit(long value) {
            return (int) ((value >>> index) & 1);
        }

        //TODO: could use compares here instead of indexbit
        @SuppressWarnings("unchecked")
        protected Tree<E> getTree(long value) {
            return (Tree<E>) kids[indexBit(value)];
        }
        @SuppressWarnings("unchecked")
        protected Tree<E> leftTree() {
            return (Tree<E>) kids[0];
        }
        @SuppressWarnings("unchecked")
        protected Tree<E> rightTree() {
            return (Tree<E>) kids[1];
        }

        //only equals
        protected Fragment<E> getFragmentEqualTo(long value, int bits) {
            // Descends only while the query is at least this node's width and its low bits equal
            // the prefix; it returns null as soon as a path ends.
            if (bits >= this.bits && (value & area) == this.value) {
                if (matches(value,bits)) return fragment;
                var subTree = getTree(value);
                if (subTree==null) {
                    return null;
                }
                return subTree.getFragmentEqualTo(value,bits);
            }
            return null;
        }

        protected Fragment<E> getFragmentStartsWith(long value, int bits) {
            // When the child finds nothing, this node's own fragment is returned instead, which
            // may itself be null.
            if (bits >= index && (value & area) == this.value) {
                if (matches(value,bits)) return fragment;
                var subTree = getTree(value);
                if (subTree==null) {
                    return null;
                }
                Fragment<E> result = subTree.getFragmentStartsWith(value,bits);
                return result == null ? fragment : result;
            }
            return null;
        }

        protected void registerInChild(Fragment<E> fragment) {
            var tree = getTree(fragment.value);
            if (tree==null) {
                // The new child starts at index+1, and its constructor refuses a fragment shorter
                // than that.
                kids[indexBit(fragment.value)] = new Tree<>(fragment,index+1);
                return;
            }
            tree.register(fragment);
        }

        protected String deepVisualize() {
            // The title line shows the prefix, lowest bit first, with the node's content. Below
            // it, the left and right renderings sit side by side, each line padded to its side's
            // width, with one extra column after the left side.
            String[] lefts = (kids[0]==null) ? new String[0] : leftTree().deepVisualize().split("\n");
            String[] rights = (kids[1]==null) ? new String[0] : rightTree().deepVisualize().split("\n");
            int leftW = lefts.length==0 ? 0 : lefts[0].length()+1;
            int rightW = rights.length==0 ? 0 : rights[0].length();
            int combinedW = leftW+rightW;

            StringBuilder combined = new StringBuilder();
            int len = Math.max(lefts.length,rights.length);
            for (int i=0;i<len;i++) {
                String l = (i<lefts.length)?lefts[i]:"";
                String r = (i<rights.length)?rights[i]:"";
                l = l + " ".repeat(Math.max(0,leftW - l.length()));
                r = r + " ".repeat(Math.max(0,rightW - r.length()));
                combined.append("\n").append(l).append(r);
            }
            String title = Fragment.toBinaryString(value,bits)+":"+(fragment==null ? "none" : fragment.content);
            return title+" ".repeat(Math.max(0,combinedW - title.length()))+combined;
        }
    }
}
