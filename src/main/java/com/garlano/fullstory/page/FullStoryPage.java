package com.garlano.fullstory.page;

/** A page started through FullStory. */
public interface FullStoryPage {
}
