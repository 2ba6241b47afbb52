/*
 * Holds fixed settings shared across the app: the SQLite file name, schema version and table name,
 * plus a number of lives and a number of questions for each quiz category. Every category gets 5
 * lives, while question counts range from 20 to 30.
 */
package com.selneren.logoquiz.common;

public class QuizConstantHelper {
    public  static final String DATABASE_NAME = "logoquizdb.db";
    public  static final int  DB_VERSION = 1;
    /**
     * The same table name is also written out literally in the query of LogoQuizDAO, so changing
     * it here alone leaves that query reading the old table.
     */
    public  static final String DB_TABLE = "logoquiz";

    public static final String APP_VERSION = "1.0.3";
    public static final String PUBNAME = "ExamplePublisher";

    //Automotive/Transportation
    public static final int AUTO_LIFE_COUNT = 5;
    public static final int AUTO_QUESTION_COUNT = 30;

    //Chemicals
    public static final int CHEMICAL_LIFE_COUNT = 5;
    public static final int CHEMICAL_QUESTION_COUNT = 30;

    //Fashion
     public static final int FASHION_LIFE_COUNT = 5;
     public static final int FASHION_QUESTION_COUNT = 30;

    //Finance & Insurance
     public static final int FINANCE_LIFE_COUNT = 5;
     public static final int FINANCE_QUESTION_COUNT = 30;

    //Food & Beverages
     public static final int FOOD_LIFE_COUNT = 5;
     public static final int FOOD_QUESTION_COUNT = 30;

    //Health Care
     public static final int HEALTH_LIFE_COUNT = 5;
     /**
      * Health Care and Hotels use 20 questions and Retail uses 25; every other category uses 30.
      */
     public static final int HEALTH_QUESTION_COUNT = 20;

    //Hotels & Hospitality
     public static final int HOTELS_LIFE_COUNT = 5;
     public static final int HOTELS_QUESTION_COUNT = 20;

    //Manufacturing
     public static final int MFG_LIFE_COUNT = 5;
     public static final int MFG_QUESTION_COUNT = 30;

    //Technology Companies
     public static final int TECHNOLOGY_LIFE_COUNT = 5;
     public static final int TECHNOLOGY_QUESTION_COUNT = 30;

    //Retail
     public static final int RETAIL_LIFE_COUNT = 5;
     public static final int RETAIL_QUESTION_COUNT = 25;

    //Transportation & Aviation
     public static final int TRANSPORT_LIFE_COUNT = 5;
     public static final int TRANSPORT_QUESTION_COUNT = 30;

}
