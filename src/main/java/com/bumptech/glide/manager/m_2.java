package com.bumptech.glide.manager;

/**
 * Marks a node of the request managers' tree.
 */
public interface m_2 {
}
