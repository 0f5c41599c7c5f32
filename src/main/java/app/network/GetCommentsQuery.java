/*
 * Describes one GraphQL operation to the Apollo 2 runtime: its query text, variables, name and
 * hash, and a mapper that turns the JSON reply into nested Data, Me, Comments, PageInfo, Edge and
 * Node objects. The runtime composes the request body from QUERY_DOCUMENT and the variables, then
 * parses the reply through responseFieldMapper. That mapper reads each object with its class's
 * FIELDS array. Each node's comment is handed to commentFragment, which builds a
 * comment2.CommentFragment. Paging goes by passing an earlier PageInfo.endCursor as after.
 */
package app.network;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import comment2.AcknowledgementAdapter;
import comment2.CategoryMapper;
import comment2.CommentFragment;
import comment2.ConversationMapper;
import comment2.QuestionMapper;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import qd.CommentType;

/**
 * The Apollo 2 query GetComments(first, after, search): the signed-in employee's own comments as a
 * cursor-paged connection whose nodes carry comment2.CommentFragment. Written in the form Apollo's
 * code generator gives; the generated class is missing from the first commit.
 */
public final class GetCommentsQuery implements Query<GetCommentsQuery.Data, GetCommentsQuery.Data, Operation.Variables> {
    /**
     * The reader looks each value up under the response names in the FIELDS arrays below, so a
     * field renamed here must be renamed there too. The minified text is also what operationId
     * hashes.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetComments($first: Int, $after: String, $search: String) {\n"
                    + "  me {\n    __typename\n"
                    + "    comments(first: $first, after: $after, search: $search) {\n      __typename\n"
                    + "      pageInfo { __typename hasNextPage endCursor }\n      totalCount\n"
                    + "      edges { __typename node { __typename ...CommentFragment } }\n    }\n  }\n}\n"
                    + "fragment CommentFragment on Comment {\n  __typename\n  type\n  id\n  createdAt\n  scale\n  text\n"
                    + "  acknowledgements { __typename id type }\n  question { __typename text id }\n"
                    + "  category { __typename id categoryName parentCategory { __typename id categoryName } }\n"
                    + "  conversation { __typename id conversationMessages { __typename totalCount } }\n}");
    /**
     * Apollo writes this name as the operationName of the request body.
     */
    public static final OperationName OPERATION_NAME = () -> "GetComments";

    /**
     * An Input that is defined but holds null is still sent, as a null variable; only an undefined
     * Input is left out.
     */
    public final Input<Integer> first;
    public final Input<String> after;
    public final Input<String> search;
    /**
     * Built once in the constructor and closing over the three Inputs, so every variables() call
     * returns the same object.
     */
    private final Operation.Variables variables;

    /**
     * Leaves search undefined, so no search variable is sent and only first and after page the
     * list.
     */
    public GetCommentsQuery(Input<Integer> first, Input<String> after) {
        this(first, after, Input.absent());
    }

    public GetCommentsQuery(Input<Integer> first, Input<String> after, Input<String> search) {
        this.first = first;
        this.after = after;
        this.search = search;
        this.variables = new Operation.Variables() {
            // Only defined inputs are sent: an absent cursor asks for the first page.
            @Override
            public Map<String, Object> valueMap() {
                // LinkedHashMap keeps the order first, after, search, and the map is wrapped
                // read-only before it is returned.
                Map<String, Object> values = new LinkedHashMap<>();
                if (first.defined) values.put("first", first.value);
                if (after.defined) values.put("after", after.value);
                if (search.defined) values.put("search", search.value);
                return Collections.unmodifiableMap(values);
            }

            @Override
            public InputFieldMarshaller marshaller() {
                // Repeats valueMap's three checks, so the written variables and the value map
                // always carry the same keys.
                return writer -> {
                    if (first.defined) writer.writeInt("first", first.value);
                    if (after.defined) writer.writeString("after", after.value);
                    if (search.defined) writer.writeString("search", search.value);
                };
            }
        };
    }

    /** The query's result: the signed-in employee. */
    public static final class Data implements Operation.Data {
        /**
         * me is marked non-optional (the fourth argument is false), so the reader treats a null me
         * as an error instead of building Data with a null Me.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("me", "me", null, false, null)};
        public final Me me;

        public Data(Me me) {
            this.me = me;
        }

        // The app keeps no normalized cache, so nothing writes a result back.
        @Override
        public ResponseFieldMarshaller marshaller() {
            return writer -> { };
        }
    }

    public static final class Me {
        /**
         * comments is optional and takes three arguments, each bound by arguments() to the
         * operation variable of the same name; Me.comments can therefore be null.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("comments", "comments", arguments("first", "after", "search"), true, null)};
        public final String typename;
        public final Comments comments;

        public Me(String typename, Comments comments) {
            this.typename = typename;
            this.comments = comments;
        }
    }

    public static final class Comments {
        /**
         * totalCount is required while edges is optional, so a reply can carry a count together
         * with a null edge list.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, false, null),
                ResponseField.forList("edges", "edges", null, true, null)};
        public final String typename;
        public final PageInfo pageInfo;
        public final int totalCount;
        public final List<Edge> edges;

        public Comments(String typename, PageInfo pageInfo, int totalCount, List<Edge> edges) {
            this.typename = typename;
            this.pageInfo = pageInfo;
            this.totalCount = totalCount;
            this.edges = edges;
        }
    }

    public static final class PageInfo {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forString("endCursor", "endCursor", null, true, null)};
        public final String typename;
        public final boolean hasNextPage;
        public final String endCursor;

        public PageInfo(String typename, boolean hasNextPage, String endCursor) {
            this.typename = typename;
            this.hasNextPage = hasNextPage;
            this.endCursor = endCursor;
        }
    }

    public static final class Edge {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, true, null)};
        public final String typename;
        public final Node node;

        public Edge(String typename, Node node) {
            this.typename = typename;
            this.node = node;
        }
    }

    public static final class Node {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, null)};
        public final String typename;
        public final Fragments fragments;

        public Node(String typename, Fragments fragments) {
            this.typename = typename;
            this.fragments = fragments;
        }

        public static final class Fragments {
            /**
             * The fragment field reuses the __typename key and carries a type condition on
             * Comment, so the CommentFragment is read from the same JSON object as the node
             * itself.
             */
            public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename",
                    Collections.singletonList(ResponseField.Condition.typeCondition(new String[]{"Comment"})))};
            public final CommentFragment commentFragment;

            public Fragments(CommentFragment commentFragment) {
                this.commentFragment = commentFragment;
            }
        }
    }

    /**
     * Builds Apollo's variable-reference form for field arguments. For example, arguments("first")
     * gives {first={kind=Variable, VARIABLE_NAME_KEY=first}}, where the inner key is the
     * constant's value, and Apollo resolves that reference against valueMap.
     */
    private static Map<String, Object> arguments(String... variables) {
        Map<String, Object> arguments = new LinkedHashMap<>();
        for (String variable : variables) {
            Map<String, Object> reference = new LinkedHashMap<>();
            reference.put("kind", "Variable");
            reference.put(ResponseField.VARIABLE_NAME_KEY, variable);
            arguments.put(variable, reference);
        }
        return arguments;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Reads the tree depth-first, one lambda per level, and each FIELDS index follows the
        // constructor's argument order. For example, Comments takes FIELDS[0] as typename, [1] as
        // pageInfo, [2] as totalCount and [3] as edges. Each item of the edges list is read as an
        // object whose node goes on to commentFragment.
        return reader -> new Data(reader.readObject(Data.FIELDS[0], (ResponseReader.ObjectReader<Me>) me -> new Me(
                me.readString(Me.FIELDS[0]),
                me.readObject(Me.FIELDS[1], (ResponseReader.ObjectReader<Comments>) comments -> new Comments(
                        comments.readString(Comments.FIELDS[0]),
                        comments.readObject(Comments.FIELDS[1], (ResponseReader.ObjectReader<PageInfo>) page -> new PageInfo(
                                page.readString(PageInfo.FIELDS[0]), page.readBoolean(PageInfo.FIELDS[1]), page.readString(PageInfo.FIELDS[2]))),
                        comments.readInt(Comments.FIELDS[2]),
                        comments.readList(Comments.FIELDS[3], (ResponseReader.ListReader<Edge>) item -> item.readObject(
                                (ResponseReader.ObjectReader<Edge>) edge -> new Edge(edge.readString(Edge.FIELDS[0]),
                                        edge.readObject(Edge.FIELDS[1], (ResponseReader.ObjectReader<Node>) node -> new Node(
                                                node.readString(Node.FIELDS[0]), new Node.Fragments(node.readFragment(
                                                        Node.Fragments.FIELDS[0], (ResponseReader.ObjectReader<CommentFragment>) GetCommentsQuery::commentFragment))))))))))));
    }

    /** Reads CommentFragment.FIELDS in order; an unknown type reads as UNKNOWN__. */
    static CommentFragment commentFragment(ResponseReader reader) {
        ResponseField[] fields = CommentFragment.FIELDS;
        // The indexes into CommentFragment.FIELDS fix the order: 0 typename, 1 type, 2 id, 3
        // createdAt, 4 scale, 5 text, 6 acknowledgements, then question, category and
        // conversation.
        String typename = reader.readString(fields[0]);
        String rawType = reader.readString(fields[1]);
        CommentType type = CommentType.UNKNOWN__;
        // The loop does not stop at a match. A null raw type also stays UNKNOWN__, because equals
        // against null is false.
        for (CommentType candidate : CommentType.values()) {
            if (candidate.rawValue.equals(rawType)) {
                type = candidate;
            }
        }
        // id and createdAt are custom scalars decoded by the ScalarTypeAdapters given to parse;
        // createdAt is kept as Object because its Java type depends on that adapter.
        String id = reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        // Boxed Integer, so a missing scale stays null instead of becoming zero.
        Integer scale = reader.readInt(fields[4]);
        String text = reader.readString(fields[5]);
        // Copies the adapter's items into a new list, casting each one to Acknowledgement.
        List<CommentFragment.Acknowledgement> acknowledgements = new ArrayList<>();
        for (Object acknowledgement : reader.readList(fields[6], AcknowledgementAdapter.INSTANCE)) {
            acknowledgements.add((CommentFragment.Acknowledgement) acknowledgement);
        }
        // question, category and conversation are read through their own mappers, and each cast
        // relies on the mapper producing that nested fragment type.
        return new CommentFragment(typename, type, id, createdAt, scale, text, acknowledgements,
                (CommentFragment.Question) reader.readObject(fields[7], QuestionMapper.INSTANCE),
                (CommentFragment.Category) reader.readObject(fields[8], CategoryMapper.INSTANCE),
                (CommentFragment.Conversation) reader.readObject(fields[9], ConversationMapper.INSTANCE));
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        // Returns the instance built in the constructor; nothing is recomputed per call.
        return variables;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // The hex SHA-256 of the minified document, sent as the query's hash when persisted
        // queries are on. It is recomputed on every call.
        return ByteString.encodeUtf8(QUERY_DOCUMENT).sha256().hex();
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every parse overload ends here. The parser reads the reply and runs responseFieldMapper
        // over its data.
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so the ByteString overloads share the stream path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Without explicit adapters ScalarTypeAdapters.DEFAULT is used, so id and createdAt get
        // only the default scalar handling.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // autoPersistQueries adds the operationId hash to the body, and withQueryDocument decides
        // whether the query text goes along with it.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // The default body sends the full document without a persisted-query hash.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }
}
