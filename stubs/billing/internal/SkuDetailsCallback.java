package billing.internal;

/**
 * Stand-in for Play Billing's product details listener (a type in SkuDetailsCall only).
 */
public interface SkuDetailsCallback {
}
