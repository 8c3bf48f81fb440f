/*
 * Contract for a parser that reads from input starting at position, working against a stack of
 * JsonProvider, and returns an int.
 */
package text.parser;

import java.util.Deque;

import callbacks.JsonProvider;

public interface ValueParser {
    int parse(String input, int position, Deque<JsonProvider> stack);
}
