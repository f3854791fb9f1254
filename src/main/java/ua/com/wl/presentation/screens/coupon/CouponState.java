/*
 * Coupon screen states, including an empty IdleCouponState variant.
 */
package ua.com.wl.presentation.screens.coupon;

import app.state.ProjectActionState;

public abstract class CouponState extends ProjectActionState {
    public static final class IdleCouponState
    extends CouponState {
    }
}
