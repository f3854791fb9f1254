/*
 * Defines the Room database's schema as SQL strings, along with the steps between schema versions.
 * Five migrations each run one statement and raise the version by one, from 1 to 6. A fresh
 * database runs CREATE_ALL instead, which builds the version-1 consumer table and then applies the
 * same column additions in order, so both paths end with the same columns. The DAO getters are
 * abstract and are supplied by the implementing class.
 */
package ua.com.wl.dlp.data.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.CityDao;
import app.dao.ItemDao;
import app.dao.NotificationDao;
import app.dao.StatsDao;

/** The app's Room database (schema version 6); UployalDatabase_Impl is its generated-style implementation. */
public abstract class UployalDatabase extends RoomDatabase {
    public static final Object LOCK = new Object();
    /**
     * volatile makes a reference written under LOCK visible to threads that read it without the
     * lock.
     */
    public static volatile UployalDatabase instance;

    /**
     * The order is shared with COLUMN_COUNTS in the implementation, where entry i is the column
     * count of table i, and the list is also used for dropping, clearing and invalidation.
     */
    static final String[] TABLES = {"cities", "notifications", "consumer", "balance", "offers"};
    static final String CREATE_CITIES = "CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_native` INTEGER NOT NULL, PRIMARY KEY(`id`))";
    static final String CREATE_NOTIFICATIONS = "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `type` TEXT, `object_id` INTEGER, `object_content_type_id` INTEGER, `title` TEXT, `title_loc_key` TEXT, `title_loc_args` TEXT, `body` TEXT, `body_loc_key` TEXT, `body_loc_args` TEXT, `sound` TEXT, `image_url` TEXT, `click_action` TEXT, `is_read` INTEGER, `created_at` TEXT, `read_at` TEXT, `index_in_response` INTEGER NOT NULL, `data_type` TEXT, `data_badge` TEXT, `data_sound` TEXT, `data_click_action` TEXT, `data_target_object_id` INTEGER, PRIMARY KEY(`id`))";
    /** Version 1 of the consumer table; migrations 1, 3 and 5 add the last three columns. */
    public static final String CREATE_CONSUMER_V1 = "CREATE TABLE IF NOT EXISTS `consumer` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `patronymic` TEXT, `email` TEXT, `phone` TEXT, `city` INTEGER, `city_name` TEXT, `birthday` TEXT, `status` TEXT, `gender` TEXT, `activation` TEXT, `card_number` TEXT, `card` TEXT, `registered_at` TEXT, `money_balance` TEXT, `bonuses_balance` INTEGER, `qr_code` TEXT, `invite_code` TEXT, PRIMARY KEY(`id`))";
    static final String CREATE_BALANCE = "CREATE TABLE IF NOT EXISTS `balance` (`id` INTEGER NOT NULL, `card_number` TEXT, `money_balance` TEXT, `bonuses_balance` INTEGER, PRIMARY KEY(`id`))";
    /** Offers cached per listing (shop or 0, rubric or 0); in the schema since version 1. */
    public static final String CREATE_OFFERS = "CREATE TABLE IF NOT EXISTS `offers` (`id` INTEGER NOT NULL, `source_id` INTEGER NOT NULL, `rubric_id` INTEGER NOT NULL, `name` TEXT, `about` TEXT, `image_url` TEXT, `thumb_image_url` TEXT, `outcome` TEXT, `ingredients` TEXT, `description` TEXT, `publication_start_date` TEXT, `publication_final_date` TEXT, `is_novelty` INTEGER, `novelty_dates_range` TEXT, `is_favourite` INTEGER, `is_price_hidden` INTEGER, `variant` TEXT, `promotions` TEXT, `permissions` TEXT, `amount_per_view` TEXT, `is_bonuses_per_view_available` INTEGER, `is_bonuses_per_view_collected` INTEGER, `is_weight` INTEGER, `weight_unit` REAL, `rank` REAL NOT NULL, `sequence` INTEGER NOT NULL, `is_promotion_active` INTEGER NOT NULL, PRIMARY KEY(`id`, `source_id`, `rubric_id`))";
    /**
     * Each ALTER adds one nullable column to consumer; existing rows keep their data and get null
     * in it.
     */
    static final String ADD_QR_CODE_IMAGE = "ALTER TABLE `consumer` ADD COLUMN `qr_code_image` TEXT";
    static final String ADD_REFERRAL_CODE = "ALTER TABLE `consumer` ADD COLUMN `referral_code` TEXT";
    static final String ADD_NOTIFICATIONS_COUNTER = "ALTER TABLE `consumer` ADD COLUMN `notifications_counter` INTEGER";
    /**
     * The consumer CREATE must come before the three ALTERs, and SQLite's ADD COLUMN has no IF NOT
     * EXISTS, so the list fits only a database that has none of these tables.
     */
    static final String[] CREATE_ALL = {CREATE_CITIES, CREATE_NOTIFICATIONS, CREATE_CONSUMER_V1, ADD_QR_CODE_IMAGE, ADD_REFERRAL_CODE, ADD_NOTIFICATIONS_COUNTER, CREATE_BALANCE, CREATE_OFFERS};

    /**
     * migration(1, …) covers version 1 to 2; notifications arrive at 2 to 3 and balance at 4 to 5,
     * both through their CREATE IF NOT EXISTS statements.
     */
    public static final Migration FIRST_MIGRATION = migration(1, ADD_QR_CODE_IMAGE);
    public static final Migration SECOND_MIGRATION = migration(2, CREATE_NOTIFICATIONS);
    public static final Migration THIRD_MIGRATION = migration(3, ADD_REFERRAL_CODE);
    public static final Migration FOURTH_MIGRATION = migration(4, CREATE_BALANCE);
    public static final Migration FIFTH_MIGRATION = migration(5, ADD_NOTIFICATIONS_COUNTER);

    /**
     * Each Migration spans exactly one version step, so migration(5, …) is the 5-to-6 step that
     * reaches the current version.
     */
    static Migration migration(int from, String sql) {
        return new Migration(from, from + 1) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL(sql);
            }
        };
    }

    public abstract CityDao cityDao();

    public abstract StatsDao statsDao();

    public abstract ItemDao itemDao();

    public abstract NotificationDao notificationDao();
}
