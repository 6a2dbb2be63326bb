/*
 * Defines a fixed catalogue of bookkeeping categories, each entry tying a stored string id to a
 * group, a title string resource and an icon drawable. Entries are declared in runs that share one
 * group value, such as "income", "normal" or "pet", and every run except the lone "customize"
 * entry ends with an entry whose short name is "other". The companion lookups scan values() in
 * declaration order, so any list they return keeps the order written here. findByBookType and
 * findByType both select one group, but only findByBookType drops entries whose title resource is
 * 0, while findById maps a stored id back to its entry or to null. toOptionData turns one entry
 * into an OptionData value built from a caller's book id.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torritor.flaaash.R
import com.torritor.flaaash.db.model.OptionData

/**
 * Each entry carries five values. id is the string that findById matches and that toOptionData
 * hands to OptionData, so renaming an id makes lookups of the old string return null. group is the
 * exact, case-sensitive string both group filters compare. For every entry except CUSTOMIZE, id is
 * the group, an underscore, then shortName. titleResId holds 0 for entries that have no title
 * string, and that 0 is the marker findByBookType filters on. iconResId is set for every entry.
 * The annotations let lint check that callers pass the right resource kind.
 */
enum class BookCategory(
    val id: String,
    val group: String,
    private val shortName: String,
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
) {

    /**
     * Income run of 11 entries, every one with a title, so filtering by the group "income" returns
     * all 11 in this order, with INCOME_OTHER last.
     */
    INCOME_SAVE("income_save", "income", "save", R.string.category_income_save, R.drawable.ic_category_income_save),
    INCOME_WAGE("income_wage", "income", "wage", R.string.category_income_wage, R.drawable.ic_category_income_wage),
    INCOME_PART("income_part", "income", "part", R.string.category_income_part, R.drawable.ic_category_income_part),
    INCOME_RATE("income_rate", "income", "rate", R.string.category_income_rate, R.drawable.ic_category_income_rate),
    INCOME_GIFT("income_gift", "income", "gift", R.string.category_income_gift, R.drawable.ic_category_income_gift),
    INCOME_SELL("income_sell", "income", "sell", R.string.category_income_sell, R.drawable.ic_category_income_sell),
    INCOME_REWARD("income_reward", "income", "reward", R.string.category_income_reward, R.drawable.ic_category_income_reward),
    INCOME_INVEST("income_invest", "income", "invest", R.string.category_income_invest, R.drawable.ic_category_income_invest),
    INCOME_GAMBLE("income_gamble", "income", "gamble", R.string.category_income_gamble, R.drawable.ic_category_income_gamble),
    INCOME_PRIZE("income_prize", "income", "prize", R.string.category_income_prize, R.drawable.ic_category_income_prize),
    INCOME_OTHER("income_other", "income", "other", R.string.category_income_other, R.drawable.ic_category_income_other),

    /**
     * Normal run of 36 entries from NORMAL_FOOD to NORMAL_OTHER. Worked example: 13 of them have
     * titleResId 0, so findByBookType("normal") returns 36 − 13 = 23 entries, while findByType for
     * a BookType whose bookType is "normal" returns all 36.
     */
    NORMAL_FOOD("normal_food", "normal", "food", R.string.category_normal_food, R.drawable.ic_category_normal_food),
    NORMAL_SHOP("normal_shop", "normal", "shop", R.string.category_normal_shop, R.drawable.ic_category_normal_shop),
    NORMAL_DAILY("normal_daily", "normal", "daily", R.string.category_normal_daily, R.drawable.ic_category_normal_daily),
    NORMAL_TRAFFIC("normal_traffic", "normal", "traffic", R.string.category_normal_traffic, R.drawable.ic_category_normal_traffic),
    NORMAL_SUIT("normal_suit", "normal", "suit", R.string.category_normal_suit, R.drawable.ic_category_normal_suit),
    NORMAL_BAG("normal_bag", "normal", "bag", R.string.category_normal_bag, R.drawable.ic_category_normal_bag),
    NORMAL_MUSIC("normal_music", "normal", "music", R.string.category_normal_music, R.drawable.ic_category_normal_music),
    NORMAL_SOCAIL("normal_socail", "normal", "socail", R.string.category_normal_social, R.drawable.ic_category_normal_socail),
    NORMAL_SPORT("normal_sport", "normal", "sport", R.string.category_normal_sport, R.drawable.ic_category_normal_sport),
    NORMAL_MAKEUP("normal_makeup", "normal", "makeup", R.string.category_normal_makeup, R.drawable.ic_category_normal_makeup),
    NORMAL_MEDICHINE("normal_medichine", "normal", "medichine", R.string.category_normal_medichine, R.drawable.ic_category_normal_medichine),
    NORMAL_EDUCATION("normal_education", "normal", "education", R.string.category_normal_education, R.drawable.ic_category_normal_education),
    NORMAL_HOME("normal_home", "normal", "home", R.string.category_normal_home, R.drawable.ic_category_normal_home),
    NORMAL_OFFICE("normal_office", "normal", "office", R.string.category_normal_office, R.drawable.ic_category_normal_office),
    NORMAL_DIGITAL("normal_digital", "normal", "digital", R.string.category_normal_digital, R.drawable.ic_category_normal_digital),
    NORMAL_TRAVEL("normal_travel", "normal", "travel", R.string.category_normal_travel, R.drawable.ic_category_normal_travel),
    NORMAL_CAR("normal_car", "normal", "car", R.string.category_normal_car, R.drawable.ic_category_normal_car),
    NORMAL_PET("normal_pet", "normal", "pet", R.string.category_normal_pet, R.drawable.ic_category_normal_pet),
    NORMAL_GAMBLE("normal_gamble", "normal", "gamble", R.string.category_normal_gamble, R.drawable.ic_category_normal_gamble),
    NORMAL_FIT("normal_fit", "normal", "fit", R.string.category_normal_fit, R.drawable.ic_category_normal_fit),
    NORMAL_DONATION("normal_donation", "normal", "donation", R.string.category_normal_donation, R.drawable.ic_category_normal_donation),
    NORMAL_INVESTMENT("normal_investment", "normal", "investment", R.string.category_normal_investment, R.drawable.ic_category_normal_investment),
    /**
     * Start of the 13 untitled entries that run through NORMAL_TICKET. They remain reachable
     * through findByType and findById but are excluded from findByBookType, so a screen built from
     * that list never shows them.
     */
    NORMAL_MEAT("normal_meat", "normal", "meat", 0, R.drawable.ic_category_normal_meat),
    NORMAL_FRUIT("normal_fruit", "normal", "fruit", 0, R.drawable.ic_category_normal_fruit),
    NORMAL_VEGETABLE("normal_vegetable", "normal", "vegetable", 0, R.drawable.ic_category_normal_vegetable),
    NORMAL_SWEETY("normal_sweety", "normal", "sweety", 0, R.drawable.ic_category_normal_sweety),
    NORMAL_BEVERAGE("normal_beverage", "normal", "beverage", 0, R.drawable.ic_category_normal_beverage),
    NORMAL_CIGARETTE("normal_cigarette", "normal", "cigarette", 0, R.drawable.ic_category_normal_cigarette),
    NORMAL_DRINK("normal_drink", "normal", "drink", 0, R.drawable.ic_category_normal_drink),
    NORMAL_COFFEE("normal_coffee", "normal", "coffee", 0, R.drawable.ic_category_normal_coffee),
    NORMAL_EXPRESS("normal_express", "normal", "express", 0, R.drawable.ic_category_normal_express),
    NORMAL_SKINCARE("normal_skincare", "normal", "skincare", 0, R.drawable.ic_category_normal_skincare),
    NORMAL_DIAMOND("normal_diamond", "normal", "diamond", 0, R.drawable.ic_category_normal_diamond),
    NORMAL_GIFT("normal_gift", "normal", "gift", 0, R.drawable.ic_category_normal_gift),
    NORMAL_TICKET("normal_ticket", "normal", "ticket", 0, R.drawable.ic_category_normal_ticket),
    /**
     * NORMAL_OTHER has a title and is declared after the untitled block, so it stays the last
     * element of both filtered normal lists because values() keeps declaration order.
     */
    NORMAL_OTHER("normal_other", "normal", "other", R.string.category_normal_other, R.drawable.ic_category_normal_other),

    /**
     * Travel run of 13 entries. Short names such as "food", "daily" and "music" recur in other
     * groups, so only id, never shortName alone, tells the entries apart.
     */
    TRAVEL_TRAFFIC("travel_traffic", "travel", "traffic", R.string.category_travel_traffic, R.drawable.ic_category_travel_traffic),
    TRAVEL_FLIGHT("travel_flight", "travel", "flight", R.string.category_travel_flight, R.drawable.ic_category_travel_flight),
    TRAVEL_SHIP("travel_ship", "travel", "ship", R.string.category_travel_ship, R.drawable.ic_category_travel_ship),
    TRAVEL_HOTEL("travel_hotel", "travel", "hotel", R.string.category_travel_hotel, R.drawable.ic_category_travel_hotel),
    TRAVEL_PAPER("travel_paper", "travel", "paper", R.string.category_travel_paper, R.drawable.ic_category_travel_paper),
    TRAVEL_FOOD("travel_food", "travel", "food", R.string.category_travel_food, R.drawable.ic_category_travel_food),
    TRAVEL_DAILY("travel_daily", "travel", "daily", R.string.category_travel_daily, R.drawable.ic_category_travel_daily),
    TRAVEL_MUSIC("travel_music", "travel", "music", R.string.category_travel_music, R.drawable.ic_category_travel_music),
    TRAVEL_SHOP("travel_shop", "travel", "shop", R.string.category_travel_shop, R.drawable.ic_category_travel_shop),
    TRAVEL_TICKET("travel_ticket", "travel", "ticket", R.string.category_travel_ticket, R.drawable.ic_category_travel_ticket),
    TRAVEL_GIFT("travel_gift", "travel", "gift", R.string.category_travel_gift, R.drawable.ic_category_travel_gift),
    /**
     * TRAVEL_EARTH is the only untitled travel entry. findByBookType("travel") therefore yields 12
     * entries, while the matching findByType call yields 13.
     */
    TRAVEL_EARTH("travel_earth", "travel", "earth", 0, R.drawable.ic_category_travel_earth),
    TRAVEL_OTHER("travel_other", "travel", "other", R.string.category_travel_other, R.drawable.ic_category_travel_other),

    /**
     * Fit run of 16 entries, all titled, so both group filters return the same 16 entries in the
     * same order.
     */
    FIT_DESIGN("fit_design", "fit", "design", R.string.category_fit_design, R.drawable.ic_category_fit_design),
    FIT_PACK("fit_pack", "fit", "pack", R.string.category_fit_pack, R.drawable.ic_category_fit_pack),
    FIT_DEMOLITE("fit_demolite", "fit", "demolite", R.string.category_fit_demolite, R.drawable.ic_category_fit_demolite),
    FIT_WATER("fit_water", "fit", "water", R.string.category_fit_water, R.drawable.ic_category_fit_water),
    FIT_WOOD("fit_wood", "fit", "wood", R.string.category_fit_wood, R.drawable.ic_category_fit_wood),
    FIT_WALL("fit_wall", "fit", "wall", R.string.category_fit_wall, R.drawable.ic_category_fit_wall),
    FIT_PAINT("fit_paint", "fit", "paint", R.string.category_fit_paint, R.drawable.ic_category_fit_paint),
    FIT_FLOOR("fit_floor", "fit", "floor", R.string.category_fit_floor, R.drawable.ic_category_fit_floor),
    FIT_DOOR("fit_door", "fit", "door", R.string.category_fit_door, R.drawable.ic_category_fit_door),
    FIT_BATHROOM("fit_bathroom", "fit", "bathroom", R.string.category_fit_bathroom, R.drawable.ic_category_fit_bathroom),
    FIT_HARDWARE("fit_hardware", "fit", "hardware", R.string.category_fit_hardware, R.drawable.ic_category_fit_hardware),
    FIT_ELECTRIC("fit_electric", "fit", "electric", R.string.category_fit_electric, R.drawable.ic_category_fit_electric),
    FIT_FURNITURE("fit_furniture", "fit", "furniture", R.string.category_fit_furniture, R.drawable.ic_category_fit_furniture),
    FIT_DECORATE("fit_decorate", "fit", "decorate", R.string.category_fit_decorate, R.drawable.ic_category_fit_decorate),
    FIT_CLEAN("fit_clean", "fit", "clean", R.string.category_fit_clean, R.drawable.ic_category_fit_clean),
    FIT_OTHER("fit_other", "fit", "other", R.string.category_fit_other, R.drawable.ic_category_fit_other),

    /**
     * Marry run of 14 entries, all titled, ending with MARRY_OTHER.
     */
    MARRY_PHOTO("marry_photo", "marry", "photo", R.string.category_marry_photo, R.drawable.ic_category_marry_photo),
    MARRY_SUIT("marry_suit", "marry", "suit", R.string.category_marry_suit, R.drawable.ic_category_marry_suit),
    MARRY_RING("marry_ring", "marry", "ring", R.string.category_marry_ring, R.drawable.ic_category_marry_ring),
    MARRY_MONEY("marry_money", "marry", "money", R.string.category_marry_money, R.drawable.ic_category_marry_money),
    MARRY_VIDEO("marry_video", "marry", "video", R.string.category_marry_video, R.drawable.ic_category_marry_video),
    MARRY_MAKEUP("marry_makeup", "marry", "makeup", R.string.category_marry_makeup, R.drawable.ic_category_marry_makeup),
    MARRY_PLAN("marry_plan", "marry", "plan", R.string.category_marry_plan, R.drawable.ic_category_marry_plan),
    MARRY_CAR("marry_car", "marry", "car", R.string.category_marry_car, R.drawable.ic_category_marry_car),
    MARRY_FIELD("marry_field", "marry", "field", R.string.category_marry_field, R.drawable.ic_category_marry_field),
    MARRY_FOOD("marry_food", "marry", "food", R.string.category_marry_food, R.drawable.ic_category_marry_food),
    MARRY_DRINK("marry_drink", "marry", "drink", R.string.category_marry_drink, R.drawable.ic_category_marry_drink),
    MARRY_GIFT("marry_gift", "marry", "gift", R.string.category_marry_gift, R.drawable.ic_category_marry_gift),
    MARRY_TRAVEL("marry_travel", "marry", "travel", R.string.category_marry_travel, R.drawable.ic_category_marry_travel),
    MARRY_OTHER("marry_other", "marry", "other", R.string.category_marry_other, R.drawable.ic_category_marry_other),

    /**
     * Car run of 12 entries. CAR_CAR repeats the group as its short name, giving id "car_car".
     * That id is distinct from NORMAL_CAR's "normal_car", whose group is "normal", so the two
     * never meet in a group filter.
     */
    CAR_CAR("car_car", "car", "car", R.string.category_car_car, R.drawable.ic_category_car_car),
    CAR_FEE("car_fee", "car", "fee", R.string.category_car_fee, R.drawable.ic_category_car_fee),
    CAR_SERVICE("car_service", "car", "service", R.string.category_car_service, R.drawable.ic_category_car_service),
    CAR_DECORATE("car_decorate", "car", "decorate", R.string.category_car_decorate, R.drawable.ic_category_car_decorate),
    CAR_INSURANCE("car_insurance", "car", "insurance", R.string.category_car_insurance, R.drawable.ic_category_car_insurance),
    CAR_ACCRUAL("car_accrual", "car", "accrual", R.string.category_car_accrual, R.drawable.ic_category_car_accrual),
    CAR_MAINTAIN("car_maintain", "car", "maintain", R.string.category_car_maintain, R.drawable.ic_category_car_maintain),
    CAR_FIX("car_fix", "car", "fix", R.string.category_car_fix, R.drawable.ic_category_car_fix),
    CAR_OIL("car_oil", "car", "oil", R.string.category_car_oil, R.drawable.ic_category_car_oil),
    CAR_LIST("car_list", "car", "list", R.string.category_car_list, R.drawable.ic_category_car_list),
    CAR_REFIT("car_refit", "car", "refit", R.string.category_car_refit, R.drawable.ic_category_car_refit),
    CAR_OTHER("car_other", "car", "other", R.string.category_car_other, R.drawable.ic_category_car_other),

    /**
     * App run of 11 entries, all titled, ending with APP_OTHER.
     */
    APP_APP("app_app", "app", "app", R.string.category_app_app, R.drawable.ic_category_app_app),
    APP_IN("app_in", "app", "in", R.string.category_app_in, R.drawable.ic_category_app_in),
    APP_VIP("app_vip", "app", "vip", R.string.category_app_vip, R.drawable.ic_category_app_vip),
    APP_SUBSCRIBE("app_subscribe", "app", "subscribe", R.string.category_app_subscribe, R.drawable.ic_category_app_subscribe),
    APP_GAME("app_game", "app", "game", R.string.category_app_game, R.drawable.ic_category_app_game),
    APP_TOOL("app_tool", "app", "tool", R.string.category_app_tool, R.drawable.ic_category_app_tool),
    APP_SKIN("app_skin", "app", "skin", R.string.category_app_skin, R.drawable.ic_category_app_skin),
    APP_METERIAL("app_meterial", "app", "meterial", R.string.category_app_meterial, R.drawable.ic_category_app_meterial),
    APP_VPN("app_vpn", "app", "vpn", R.string.category_app_vpn, R.drawable.ic_category_app_vpn),
    APP_REWARD("app_reward", "app", "reward", R.string.category_app_reward, R.drawable.ic_category_app_reward),
    APP_OTHER("app_other", "app", "other", R.string.category_app_other, R.drawable.ic_category_app_other),

    /**
     * Baby run of 12 entries, all titled, ending with BABY_OTHER.
     */
    BABY_CHECK("baby_check", "baby", "check", R.string.category_baby_check, R.drawable.ic_category_baby_check),
    BABY_BIRTH("baby_birth", "baby", "birth", R.string.category_baby_birth, R.drawable.ic_category_baby_birth),
    BABY_CARE("baby_care", "baby", "care", R.string.category_baby_care, R.drawable.ic_category_baby_care),
    BABY_NUTRITION("baby_nutrition", "baby", "nutrition", R.string.category_baby_nutrition, R.drawable.ic_category_baby_nutrition),
    BABY_EQUIP("baby_equip", "baby", "equip", R.string.category_baby_equip, R.drawable.ic_category_baby_equip),
    BABY_FURNITURE("baby_furniture", "baby", "furniture", R.string.category_baby_furniture, R.drawable.ic_category_baby_furniture),
    BABY_FOOD("baby_food", "baby", "food", R.string.category_baby_food, R.drawable.ic_category_baby_food),
    BABY_SUIT("baby_suit", "baby", "suit", R.string.category_baby_suit, R.drawable.ic_category_baby_suit),
    BABY_MUSIC("baby_music", "baby", "music", R.string.category_baby_music, R.drawable.ic_category_baby_music),
    BABY_EDUCATION("baby_education", "baby", "education", R.string.category_baby_education, R.drawable.ic_category_baby_education),
    BABY_DAILY("baby_daily", "baby", "daily", R.string.category_baby_daily, R.drawable.ic_category_baby_daily),
    BABY_OTHER("baby_other", "baby", "other", R.string.category_baby_other, R.drawable.ic_category_baby_other),

    /**
     * Pet run of 17 entries, the largest run after "normal", holding both titled and untitled
     * entries.
     */
    PET_PET("pet_pet", "pet", "pet", R.string.category_pet_pet, R.drawable.ic_category_pet_pet),
    PET_PLANT("pet_plant", "pet", "plant", R.string.category_pet_plant, R.drawable.ic_category_pet_plant),
    PET_MATERIAL("pet_material", "pet", "material", R.string.category_pet_material, R.drawable.ic_category_pet_material),
    PET_FOOD("pet_food", "pet", "food", R.string.category_pet_food, R.drawable.ic_category_pet_food),
    PET_SUIT("pet_suit", "pet", "suit", R.string.category_pet_suit, R.drawable.ic_category_pet_suit),
    PET_MUSIC("pet_music", "pet", "music", R.string.category_pet_music, R.drawable.ic_category_pet_music),
    PET_MEDICHINE("pet_medichine", "pet", "medichine", R.string.category_pet_medichine, R.drawable.ic_category_pet_medichine),
    PET_BIRTH("pet_birth", "pet", "birth", R.string.category_pet_birth, R.drawable.ic_category_pet_birth),
    /**
     * Eight untitled entries, PET_CAT through PET_FLOWER. Worked example: findByBookType("pet")
     * returns 17 − 8 = 9 entries, PET_PET through PET_BIRTH plus PET_OTHER, while findByType
     * returns all 17.
     */
    PET_CAT("pet_cat", "pet", "cat", 0, R.drawable.ic_category_pet_cat),
    PET_RABBIT("pet_rabbit", "pet", "rabbit", 0, R.drawable.ic_category_pet_rabbit),
    PET_FISH("pet_fish", "pet", "fish", 0, R.drawable.ic_category_pet_fish),
    PET_BIRD("pet_bird", "pet", "bird", 0, R.drawable.ic_category_pet_bird),
    PET_BEETLE("pet_beetle", "pet", "beetle", 0, R.drawable.ic_category_pet_beetle),
    PET_GRASS("pet_grass", "pet", "grass", 0, R.drawable.ic_category_pet_grass),
    PET_TREE("pet_tree", "pet", "tree", 0, R.drawable.ic_category_pet_tree),
    PET_FLOWER("pet_flower", "pet", "flower", 0, R.drawable.ic_category_pet_flower),
    /**
     * PET_OTHER sits after the untitled block, so it is still the last element of the
     * title-filtered pet list.
     */
    PET_OTHER("pet_other", "pet", "other", R.string.category_pet_other, R.drawable.ic_category_pet_other),

    /**
     * School run of 11 entries, all titled, ending with SCHOOL_OTHER.
     */
    SCHOOL_MONEY("school_money", "school", "money", R.string.category_school_money, R.drawable.ic_category_school_money),
    SCHOOL_BOOK("school_book", "school", "book", R.string.category_school_book, R.drawable.ic_category_school_book),
    SCHOOL_MATERIAL("school_material", "school", "material", R.string.category_school_material, R.drawable.ic_category_school_material),
    SCHOOL_EQUIP("school_equip", "school", "equip", R.string.category_school_equip, R.drawable.ic_category_school_equip),
    SCHOOL_TRAFFIC("school_traffic", "school", "traffic", R.string.category_school_traffic, R.drawable.ic_category_school_traffic),
    SCHOOL_LECTURE("school_lecture", "school", "lecture", R.string.category_school_lecture, R.drawable.ic_category_school_lecture),
    SCHOOL_FOOD("school_food", "school", "food", R.string.category_school_food, R.drawable.ic_category_school_food),
    SCHOOL_SUIT("school_suit", "school", "suit", R.string.category_school_suit, R.drawable.ic_category_school_suit),
    SCHOOL_MUSIC("school_music", "school", "music", R.string.category_school_music, R.drawable.ic_category_school_music),
    SCHOOL_DAILY("school_daily", "school", "daily", R.string.category_school_daily, R.drawable.ic_category_school_daily),
    SCHOOL_OTHER("school_other", "school", "other", R.string.category_school_other, R.drawable.ic_category_school_other),

    /**
     * Business run of 11 entries, all titled, ending with BUSINESS_OTHER.
     */
    BUSINESS_PAPER("business_paper", "business", "paper", R.string.category_business_paper, R.drawable.ic_category_business_paper),
    BUSINESS_FLOOR("business_floor", "business", "floor", R.string.category_business_floor, R.drawable.ic_category_business_floor),
    BUSINESS_FIT("business_fit", "business", "fit", R.string.category_business_fit, R.drawable.ic_category_business_fit),
    BUSINESS_EQUIP("business_equip", "business", "equip", R.string.category_business_equip, R.drawable.ic_category_business_equip),
    BUSINESS_MATERIEL("business_materiel", "business", "materiel", R.string.category_business_materiel, R.drawable.ic_category_business_materiel),
    BUSINESS_MONEY("business_money", "business", "money", R.string.category_business_money, R.drawable.ic_category_business_money),
    BUSINESS_FEE("business_fee", "business", "fee", R.string.category_business_fee, R.drawable.ic_category_business_fee),
    BUSINESS_TRAVEL("business_travel", "business", "travel", R.string.category_business_travel, R.drawable.ic_category_business_travel),
    BUSINESS_AD("business_ad", "business", "ad", R.string.category_business_ad, R.drawable.ic_category_business_ad),
    BUSINESS_TRAFFIC("business_traffic", "business", "traffic", R.string.category_business_traffic, R.drawable.ic_category_business_traffic),
    BUSINESS_OTHER("business_other", "business", "other", R.string.category_business_other, R.drawable.ic_category_business_other),

    /**
     * CUSTOMIZE forms a group of one with a title resource outside the category_ set, so filtering
     * by "customize" yields exactly this entry. Its id has no underscore because id, group and
     * shortName are all the same string.
     */
    CUSTOMIZE("customize", "customize", "customize", R.string.title_customize, R.drawable.ic_category_customize);

    /**
     * Passes the caller's book id, the fixed 0, this entry's id twice and the caller's param to
     * OptionData, in that order. The enum holds no mutable state, so every call builds a new
     * OptionData from the same constant inputs plus the two arguments.
     */
    fun toOptionData(bookId: String, param: Int) = OptionData(bookId, 0, id, id, param)

    /**
     * Each lookup calls values(), which returns a new array on every call, and then scans all
     * entries linearly. Results are cheap but not cached, so callers in tight loops pay the full
     * scan each time. For an unknown group string, both group filters return an empty list rather
     * than null.
     */
    companion object {
        // Categories without a title resource are left out
        fun findByBookType(bookType: String) = values().filter { it.group == bookType && it.titleResId != 0 }

        // Compares against the bookType property of the given BookType and, unlike findByBookType,
        // keeps entries whose titleResId is 0. Callers that show titles from this list must handle
        // the 0 entries themselves. Example: for a BookType whose bookType is "travel",
        // TRAVEL_EARTH is included, making 13 entries.
        fun findByType(type: BookType) = values().filter { category -> category.group == type.bookType }

        // Returns the first entry whose id equals the argument exactly, or null when none does, as
        // for any string not declared above. The ids declared here are all distinct, so at most
        // one entry can match and declaration order never decides between candidates.
        fun findById(id: String) = values().firstOrNull { category -> category.id == id }
    }
}
