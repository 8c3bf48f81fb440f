package decoding;

/**
 * 解码输出目标
 */
public interface DecodeTarget {
}
