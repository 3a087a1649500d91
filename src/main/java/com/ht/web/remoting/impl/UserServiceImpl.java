/*
 * Handles user accounts, user groups and the operation log in Mongo. Users are matched by
 * username, and also by password at login. login marks the HTTP session of the current Hessian
 * call with the username, and logout ends that session. Both reach the request through Hessian's
 * ServiceContext and rely on WebServer's context having sessions on. Operation queries reuse
 * AlarmServiceImpl's closed-range query on datetime.
 */
package com.ht.web.remoting.impl;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

import com.caucho.services.server.ServiceContext;
import com.ht.util.DateType;
import com.ht.util.DateUtil;
import com.ht.web.mongo.domain.User;
import com.ht.web.mongo.domain.UserGroup;
import com.ht.web.mongo.domain.UserOperation;
import com.ht.web.remoting.HessianResponse;
import com.ht.web.remoting.UserService;

public class UserServiceImpl implements UserService {
	private MongoTemplate mongoTemplate;

	public UserServiceImpl(MongoTemplate mongoTemplate) {
		this.mongoTemplate = mongoTemplate;
	}

	@Override
	public String sayHello(String name) {
		return "Hello, " + name;
	}

	private User findUser(Criteria criteria) {
		return mongoTemplate.findOne(new Query(criteria), User.class);
	}

	@Override
	public HessianResponse regist(String username, String password) {
		// Checking first makes a second registration of a username answer a failure; success
		// carries the inserted user with its new id.
		if (findUser(Criteria.where("username").is(username)) != null) {
			return HessianResponse.failure("User " + username + " already exists");
		}
		return HessianResponse.success(mongoTemplate.insert(new User(username, password)));
	}

	@Override
	public void logout() {
		// getSession(false) makes no new session, so without one logout does nothing.
		HttpSession session = request().getSession(false);
		if (session != null) {
			session.invalidate();
		}
	}

	private static HttpServletRequest request() {
		// ServiceContext holds the request of the Hessian call being served on this thread.
		return (HttpServletRequest) ServiceContext.getContextRequest();
	}

	@Override
	public HessianResponse login(String username, String password) {
		User user = findUser(Criteria.where("username").is(username).and("password").is(password));
		if (user == null) {
			return HessianResponse.failure("Wrong username or password");
		}
		// getSession() creates a session when there is none; the answer carries the whole User
		// record.
		request().getSession().setAttribute("username", username);
		return HessianResponse.success(user);
	}

	@Override
	public HessianResponse getAllUser() {
		return HessianResponse.success(mongoTemplate.findAll(User.class));
	}

	@Override
	public HessianResponse changePassword(String username, String password) {
		User user = findUser(Criteria.where("username").is(username));
		if (user == null) {
			return HessianResponse.failure("No user " + username);
		}
		// The user was loaded with its id, so save replaces that same document with the new
		// password.
		user.setPassword(password);
		return HessianResponse.success(mongoTemplate.save(user));
	}

	@Override
	public HessianResponse update(User user) {
		// save inserts when the user's id is null and replaces the stored user otherwise.
		return HessianResponse.success(mongoTemplate.save(user));
	}

	@Override
	public HessianResponse getAllGroups() {
		return HessianResponse.success(mongoTemplate.findAll(UserGroup.class));
	}

	/**
	 * Inserts the first list and saves the second.
	 */
	private <T> HessianResponse addOrUpdate(List<T> add, List<T> update, Class<T> type) {
		// insert, unlike save, does not replace a record whose id already exists.
		mongoTemplate.insert(add, type);
		for (T object : update) {
			mongoTemplate.save(object);
		}
		return HessianResponse.success(null);
	}

	@Override
	public HessianResponse addOrUpdateAllGroups(List<UserGroup> addUserGroup,
			List<UserGroup> updateUserGroup) {
		return addOrUpdate(addUserGroup, updateUserGroup, UserGroup.class);
	}

	@Override
	public HessianResponse addOrUpdateAllUsers(List<User> addUsers, List<User> updateUsers) {
		return addOrUpdate(addUsers, updateUsers, User.class);
	}

	@Override
	public void submitUserOpreation(UserOperation operation) {
		mongoTemplate.insert(operation);
	}

	@Override
	public HessianResponse getUserOperate(Date date) {
		Date[] day = DateUtil.period(DateType.DAILY, date);
		// between keeps both ends, so the day ends one millisecond before the next day starts,
		// e.g. 5 Jan 00:00:00.000 to 23:59:59.999.
		return getUserOperate(day[0], new Date(day[1].getTime() - 1));
	}

	@Override
	public HessianResponse getUserOperate(Date startTime, Date endTime) {
		return HessianResponse.success(mongoTemplate.find(
				AlarmServiceImpl.between("datetime", startTime, endTime), UserOperation.class));
	}
}
