package logging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import forest.Forest;
import forest.Tree;

public class AdLoggerTest {

    @Test
    public void treesPlantedBeforeAForestIsSetAreDroppedAndATagServesOneMessage() {
        List<String> lines = new ArrayList<>();
        Tree tree = new Tree() {
            @Override
            public void log(int priority, String tag, String message, Throwable t) {
                lines.add(priority + "/" + tag + "/" + message);
            }
        };
        AdLogger.plant(tree);
        AdLogger.info("lost");
        AdLogger.setForest(new Forest());
        AdLogger.plant(tree);
        AdLogger.tag("T").info("n=%d", 1);
        AdLogger.warn(null);
        assertEquals(List.of("4/T/n=1", "5/null/"), lines);
    }
}
