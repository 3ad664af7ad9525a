/*
 * Builds a list of color resource ids for a given item count by joining shuffled blocks of the
 * same five colors. Each later block is reshuffled until its first color differs from the previous
 * block's last, so no color repeats across a block boundary.
 */
package com.cmcm.xiaobao.phone.smarthome.util;

import com.cmcm.xiaobao.phone.smarthome.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description : 工具类
 */

public class SmartHomeUtil {
    /**
     * Returns null for size 0; otherwise each block adds five ids, so the list can be longer than
     * size: size 7 gives 7/5+1 = 2 blocks and 10 ids, and size 5 also gives 10.
     */
    public static List<Integer> getRandomColors(int size) {
        List<Integer> colorLists = null;

        if (size != 0) {
            colorLists = new ArrayList<>();
            List<Integer> randomList = new ArrayList<>();
            randomList.add(R.color.smarthome_random_color_1);
            randomList.add(R.color.smarthome_random_color_2);
            randomList.add(R.color.smarthome_random_color_3);
            randomList.add(R.color.smarthome_random_color_4);
            randomList.add(R.color.smarthome_random_color_5);

            double count = (double) (size / 5) + 1;

            for (int i = 0; i < count; i++) {
                List<Integer> tempList = new ArrayList<>();
                tempList.addAll(randomList);

                if (i == 0) {
                    Collections.shuffle(tempList);
                    colorLists.addAll(tempList);
                } else {
                    tempList = shuffle(colorLists.get(colorLists.size() - 1), tempList);
                    colorLists.addAll(tempList);
                }
            }
        }

        return colorLists;
    }

    /**
     * Shuffles in place and recurses until the first element differs from lastColor; with five
     * distinct ids each try succeeds four times in five on average.
     */
    private static List<Integer> shuffle(Integer lastColor, List<Integer> tempList) {
        Collections.shuffle(tempList);

        if (lastColor.intValue() == tempList.get(0).intValue()) {
            return shuffle(lastColor, tempList);
        }

        return tempList;
    }
}
