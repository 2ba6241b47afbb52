/*
 * Checks GetRandomQuestions against the database seeded by QuizDatabase. A limit of 30 returns all
 * three hotels rows and nothing else, and a limit of 2 returns two. A category with no rows, or a
 * null category, returns an empty list rather than null or an exception.
 */
package com.selneren.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selneren.logoquiz.db.LogoQuizDAO;
import com.selneren.logoquiz.db.QuizDatabase;
import com.selneren.logoquiz.model.Logo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogoQuizDAOTest {

    @Test
    public void returnsOnlyTheAskedCategoryUpToTheLimit() {
        QuizDatabase database = new QuizDatabase(RuntimeEnvironment.getApplication());
        LogoQuizDAO dao = new LogoQuizDAO();
        List<String> hotels = Arrays.asList("HILTON", "MARRIOTT", "HYATT");

        // Only membership and size are checked here, not order.
        List<Logo> all = dao.GetRandomQuestions(database, "hotels", 30);
        assertEquals(3, all.size());
        for (Logo logo : all) {
            assertTrue(logo.getLogo(), hotels.contains(logo.getLogo()));
        }
        assertEquals(2, dao.GetRandomQuestions(database, "hotels", 2).size());
        assertTrue(dao.GetRandomQuestions(database, "sports", 30).isEmpty());
        assertTrue(dao.GetRandomQuestions(database, null, 30).isEmpty());
    }
}
