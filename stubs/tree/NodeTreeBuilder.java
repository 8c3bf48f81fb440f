// Stand-in for the ad SDK's expression-tree builder (tree.NodeTreeBuilder), which json.JsonExpression calls: the
// operator tree is the SDK's own logic; this joins a single parsed node and refuses longer expressions.
package tree;

import java.util.List;

import callbacks.JsonProvider;

/**
 * 把表达式解析出的节点（按出现顺序）组成一棵树，返回树根。
 * 规则链还不会把运算符与其操作数合成节点时，只有单个节点的表达式能组成树。
 */
public class NodeTreeBuilder {

    public static JsonProvider build(List<JsonProvider> nodes, String expression, int offset) {
        if (nodes.size() == 1) {
            return nodes.get(0);
        }
        throw new IllegalArgumentException("Expression cannot form a tree, " + nodes.size()
                + " nodes at offset " + offset + ": " + expression);
    }
}
