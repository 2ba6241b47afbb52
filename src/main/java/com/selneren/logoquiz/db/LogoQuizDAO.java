/*
 * Loads a random selection of logo questions for one category from the quiz table and turns each
 * row into a Logo. The database is opened and closed within the one call.
 */
package com.selneren.logoquiz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selneren.logoquiz.model.Logo;

import java.util.ArrayList;

public class LogoQuizDAO {
    public  ArrayList<Logo> GetRandomQuestions(QuizDatabase dbHelper, String category, int limit)
    {
        ArrayList<Logo> items = new ArrayList<Logo>();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        // category is bound as an argument so quotes in it cannot alter the query
        String query = "SELECT * FROM logoquiz WHERE category = ? ORDER BY RANDOM() LIMIT " + limit + ";";

        // String.valueOf turns a null category into the text "null", so that case matches only
        // rows that store that word.
        Cursor cur = db.rawQuery(query, new String[]{String.valueOf(category)});
        int idIndex = cur.getColumnIndex("id");
        int logoIndex = cur.getColumnIndex("logo");
        int imageIndex = cur.getColumnIndex("image");
        int categoryIndex = cur.getColumnIndex("category");
        int descIndex = cur.getColumnIndex("description");

        try{
            while (cur.moveToNext())
            {
                int id    = cur.getInt(idIndex);
                String  logo = cur.getString(logoIndex);
                String  image = cur.getString(imageIndex);
                String rowCategory =cur.getString(categoryIndex);
                String  desc = cur.getString(descIndex);

                items.add(new Logo(id, logo, image, rowCategory, desc));
            }
        }finally {
            if (cur != null && !cur.isClosed())
            {
                cur.close();
            }
            // Closing here means each call opens the database again through the helper.
            db.close();
        }
        // If fewer rows match than the limit, say 12 rows for a limit of 30, the list holds 12
        // items. If no rows match, the list is empty.
        return items;
    }
}
