package drug.vokrug.hacks;

public final class R {
}
