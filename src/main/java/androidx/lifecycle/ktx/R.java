package androidx.lifecycle.ktx;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131363935;

        private id() {
        }
    }
}
