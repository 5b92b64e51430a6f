/*
 * Five banner animations; SampleAppTest selects index 4, which is FADE.
 */
package com.ak.torch.game.common.cons;

public enum BannerAnimation {
    RIGHT_TO_LEFT, LEFT_TO_RIGHT, UP_TO_DOWN, DOWN_TO_UP, FADE
}
