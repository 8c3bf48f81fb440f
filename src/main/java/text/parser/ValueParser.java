package text.parser;

import java.util.Deque;

import token.Token;

public interface ValueParser {
    /**
     * The stack is the caller's deque, so any change to it outlives the call.
     */
    int parse(String input, int position, Deque<Token> stack);
}
