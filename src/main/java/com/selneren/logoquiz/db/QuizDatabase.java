/*
 * Creates and seeds the quiz's SQLite question store. SQLiteOpenHelper opens the file lazily. The
 * first getReadableDatabase or getWritableDatabase call with no database present runs onCreate,
 * which builds the table named by QuizConstantHelper.DB_TABLE and inserts every entry of ROWS. A
 * later open whose stored version is below DB_VERSION runs onUpgrade, which drops that table and
 * rebuilds it through onCreate. ROWS holds 33 entries, three for each of eleven categories, and
 * the per-category counts the screens and tests rely on come from it.
 */
package com.selneren.logoquiz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selneren.logoquiz.common.QuizConstantHelper;

/**
 * The question database. It is created on first use with table logoquiz and filled with ROWS.
 */
public class QuizDatabase extends SQLiteOpenHelper {

    /**
     * logo (the answer, capitals and spaces), image (a drawable name), category, description.
     */
    private static final String[][] ROWS = {
            {"TOYOTA", "toyota", "automobile", "A Japanese carmaker founded in 1937."},
            {"FORD", "ford", "automobile", "An American carmaker founded in Michigan in 1903."},
            {"LAND ROVER", "land_rover", "automobile", "A British maker of four-wheel-drive vehicles, first built in 1948."},
            {"BASF", "basf", "chemical", "A German chemical company founded in Mannheim in 1865."},
            {"DOW", "dow", "chemical", "An American chemical company founded in Midland, Michigan, in 1897."},
            {"AIR LIQUIDE", "air_liquide", "chemical", "A French supplier of industrial gases founded in 1902."},
            {"GUCCI", "gucci", "fashion", "An Italian luxury fashion house founded in Florence in 1921."},
            {"PRADA", "prada", "fashion", "An Italian luxury fashion house founded in Milan in 1913."},
            {"ZARA", "zara", "fashion", "A Spanish clothing retailer whose first store opened in 1975."},
            {"VISA", "visa", "finance", "An American payments company that runs a worldwide card network."},
            {"ALLIANZ", "allianz", "finance", "A German insurer founded in Berlin in 1890."},
            {"GOLDMAN SACHS", "goldman_sachs", "finance", "An American investment bank founded in New York in 1869."},
            {"NESTLE", "nestle", "food", "A Swiss food and drink company based in Vevey."},
            {"DANONE", "danone", "food", "A French food company that began making yogurt in 1919."},
            {"HEINZ", "heinz", "food", "An American food company known for its ketchup, founded in 1869."},
            {"PFIZER", "pfizer", "health", "An American drug maker founded in New York in 1849."},
            {"ROCHE", "roche", "health", "A Swiss healthcare company founded in Basel in 1896."},
            {"NOVARTIS", "novartis", "health", "A Swiss drug maker formed by a merger in 1996."},
            {"HILTON", "hilton", "hotels", "An American hotel company whose founder bought his first hotel in Texas in 1919."},
            {"MARRIOTT", "marriott", "hotels", "An American hotel company that began as a root beer stand in 1927."},
            {"HYATT", "hyatt", "hotels", "An American hotel company founded in 1957 with a hotel at Los Angeles airport."},
            {"SIEMENS", "siemens", "manufacturing", "A German industrial manufacturer founded in Berlin in 1847."},
            {"CATERPILLAR", "caterpillar", "manufacturing", "An American maker of construction and mining machines."},
            {"GENERAL ELECTRIC", "general_electric", "manufacturing", "An American industrial company founded in 1892."},
            {"WALMART", "walmart", "retail", "An American retailer whose first store opened in Arkansas in 1962."},
            {"IKEA", "ikea", "retail", "A furniture retailer founded in Sweden in 1943."},
            {"TARGET", "target", "retail", "An American retailer based in Minneapolis with a red bullseye logo."},
            {"GOOGLE", "google", "technology", "An American technology company founded in 1998 with a search engine."},
            {"INTEL", "intel", "technology", "An American maker of computer processors founded in 1968."},
            {"SAMSUNG", "samsung", "technology", "A South Korean group founded in 1938 and known for its electronics."},
            {"FEDEX", "fedex", "transportation", "An American parcel delivery company founded in 1971."},
            {"MAERSK", "maersk", "transportation", "A Danish container shipping company founded in 1904."},
            {"UNION PACIFIC", "union_pacific", "transportation", "An American freight railroad founded in 1862."},
    };

    /**
     * Only records the name and version here; nothing is opened or created until a database is
     * first requested. The null factory means the default cursor type is used.
     */
    public QuizDatabase(Context context) {
        super(context, QuizConstantHelper.DATABASE_NAME, null, QuizConstantHelper.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY and the insert below leaves it out, so SQLite assigns it
        // from the row id. On a fresh table the first ROWS entry gets id 1 and the last gets 33.
        db.execSQL("CREATE TABLE " + QuizConstantHelper.DB_TABLE + " (id INTEGER PRIMARY KEY, logo TEXT,"
                + " image TEXT, category TEXT, description TEXT)");
        // execSQL binds each row's four strings to the placeholders in order, so every entry must
        // list logo, image, category and description in that order, and quotes inside a
        // description need no escaping. SQLiteOpenHelper runs onCreate inside a transaction, so a
        // failing insert leaves neither a half-filled table nor a recorded version.
        for (String[] row : ROWS) {
            db.execSQL("INSERT INTO " + QuizConstantHelper.DB_TABLE
                    + " (logo, image, category, description) VALUES (?, ?, ?, ?)", row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing when the table is absent. Every stored row,
        // including any written at run time, is replaced by the ROWS seed.
        db.execSQL("DROP TABLE IF EXISTS " + QuizConstantHelper.DB_TABLE);
        // Reusing onCreate keeps the schema and the seed in one place, and it runs within the same
        // upgrade transaction.
        onCreate(db);
    }
}
