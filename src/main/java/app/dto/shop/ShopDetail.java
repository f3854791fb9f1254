/*
 * Gson model for a shop's detailed response, adding to Shop the fields each @SerializedName maps
 * from a snake_case JSON key. A key missing from the JSON leaves its field null, lists included,
 * so readers must handle null.
 */
package app.dto.shop;

import java.util.List;

import app.delivery.ShopPreOrderDeliveryPriceDto;
import app.shops.ShopPreOrderSchedule;

import com.google.gson.annotations.SerializedName;

import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopBrand;

/** A shop with its pre-order schedule, delivery prices, table reservation settings, description and services. */
public class ShopDetail extends Shop {
    @SerializedName("pre_order_schedule")
    public List<ShopPreOrderSchedule> preOrderSchedule;
    @SerializedName("delivery_prices")
    public List<ShopPreOrderDeliveryPriceDto> deliveryPrices;
    @SerializedName("reservation_configuration")
    public ShopReservationConfigurationDto reservationConfiguration;
    @SerializedName("payment_options")
    public androidx.paging.a_2 paymentOptions;
    /**
     * Boxed, so it can be null as well as true or false; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("is_online_payment_available")
    public Boolean isOnlinePaymentAvailable;
    @SerializedName("reservation_schedule")
    public List<ShopReservationWorkScheduleDto> reservationSchedule;
    @SerializedName("about")
    public String about;
    @SerializedName("available_services")
    public List<ShopBrand> availableServices;
}
