/*
 * Builds a list of colour resource ids by joining rounds of the five smarthome random colours,
 * each round a freshly shuffled copy. Every round after the first is reshuffled until its first
 * colour differs from the last colour already in the list, so no colour repeats across a round
 * boundary; inside a round all five are distinct.
 */
package com.cmcm.xiaobao.phone.smarthome.util;

import com.cmcm.xiaobao.phone.smarthome.ColorIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 打乱背景色序列
 **/
public class ColorShuffler {

    public static List<Integer> buildColorSequence(int count) {
        // A count of zero yields null rather than an empty list.
        if (count == 0) {
            return null;
        }

        List<Integer> sequences = new ArrayList<>(); // 最终打乱的序列
        List<Integer> colorIds = new ArrayList<>();
        colorIds.add(ColorIds.smarthome_random_color_1);
        colorIds.add(ColorIds.smarthome_random_color_2);
        colorIds.add(ColorIds.smarthome_random_color_3);
        colorIds.add(ColorIds.smarthome_random_color_4);
        colorIds.add(ColorIds.smarthome_random_color_5);

        // Rounds are count / 5 + 1, so for a positive count the list is longer than count: count 7
        // gives 2 rounds and 10 ids, count 10 gives 3 rounds and 15 ids.
        final int round = count / 5 + 1;
        for (int i = 0; i < round; i++) {
            List<Integer> tempList = new ArrayList<>();
            tempList.addAll(colorIds);

            if (i == 0) { // 随机打乱原顺序
                Collections.shuffle(tempList);
                sequences.addAll(tempList);
            } else { // 第二次打乱,需要防止重复
                final Integer lastColor = sequences.get(sequences.size() - 1);
                sequences.addAll(shuffleAvoidingRepeat(lastColor, tempList));
            }
        }

        return sequences;
    }

    /** 打乱时防止重复 */
    private static List<Integer> shuffleAvoidingRepeat(Integer lastColor, List<Integer> randomList) {
        Collections.shuffle(randomList);

        if (lastColor.intValue() != randomList.get(0).intValue()) {
            return randomList;
        } else { // 颜色相同,重新打乱
            return shuffleAvoidingRepeat(lastColor, randomList);
        }
    }
}
