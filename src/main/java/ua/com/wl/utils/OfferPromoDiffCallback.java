package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import app.dto.promotion.PromotionDto;

/** Offer promo rows: the same promotion by id; its content changes with any field. */
public final class OfferPromoDiffCallback extends DiffUtil.ItemCallback<PromotionDto> {
    public static final OfferPromoDiffCallback INSTANCE = new OfferPromoDiffCallback();

    @Override
    public boolean areItemsTheSame(PromotionDto oldItem, PromotionDto newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(PromotionDto oldItem, PromotionDto newItem) {
        return oldItem.equals(newItem);
    }
}
